/*
 * Shared helpers that let tests drive one client instance without a window. Text the client draws
 * is collected into DRAWN, so frame can render once and hand back every string as lines. serveApi
 * starts the local game server from the api directory and then builds the client, so create must
 * run before frame, waitFor or tick. tick and openSpectatorMenu call mixin hooks directly through
 * anonymous subclasses that route their required methods back to the static client.
 */
package com.pelbebex.client;

import com.google.common.collect.Lists;
import com.pelbebex.client.mixin.client.MixinMinecraftClient;
import com.pelbebex.client.mixin.spectator.MixinSpectatorMenu;
import gameserver.GameServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_327;
import net.minecraft.class_535;

import static org.junit.jupiter.api.Assertions.assertTrue;

public class TestClient {

    /**
     * Copy-on-write, so appends from other threads never clash with frame clearing and joining the
     * list.
     */
    public static final List<String> DRAWN = Lists.newCopyOnWriteArrayList();
    public static class_310 client;

    public static void create(String accessToken) {
        // Every string drawn through class_327 from now on lands in DRAWN.
        class_327.OUTPUT = DRAWN::add;
        client = new class_310(new File("target/run"), new class_320("Steve", accessToken));
    }

    public static GameServer serveApi() throws Exception {
        // Port 0 is passed in and the bound port is read back only after start.
        GameServer server = new GameServer(0, Paths.get("../stubs/api"), "1.0.0", null);
        server.start();
        System.setProperty("pelbebex.server", "localhost:" + server.getPort());
        create("token");
        return server;
    }

    public static String frame() {
        // Cleared first, so the result holds only text from this single render.
        DRAWN.clear();
        client.method_1523(false);
        return String.join("\n", DRAWN);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each 25 ms sleep and ticks the client after it, for at most
        // 200 rounds, about five seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            client.method_1574();
        }
        // Re-evaluated once more, so a condition that turns true on the last tick still passes.
        assertTrue(condition.getAsBoolean());
    }

    public static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at this exact class, so the field has to be declared on the
        // type passed in, not inherited.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static void tick() {
        // method_1576 is overridden so the hook sees the test client's integrated server; onTick
        // gets null for its callback.
        new MixinMinecraftClient() {
            @Override
            public class_1132 method_1576() {
                return client.method_1576();
            }
        }.onTick(null);
    }

    public static class_535 openSpectatorMenu() {
        // One-element array so the anonymous class can store the group handed to method_2778.
        class_535[] opened = new class_535[1];
        new MixinSpectatorMenu() {
            @Override
            public void method_2778(class_535 group) {
                opened[0] = group;
            }
        }.onInit(null);
        // Still null when onInit never calls method_2778, which the match tests check for the
        // no-match case.
        return opened[0];
    }
}
