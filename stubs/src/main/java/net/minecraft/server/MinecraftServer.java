// Stand-in for Minecraft 1.16.1's MinecraftServer.
package net.minecraft.server;

import com.google.common.collect.Maps;
import java.util.Arrays;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = Maps.newLinkedHashMap();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer() {
        // All three worlds get the same default-built dimension type.
        for (class_5321<class_1937> key : Arrays.asList(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(key, new class_2874()));
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * This only drains the task queue and then calls each player's method, while the real server
     * tick also ticks the worlds.
     */
    public void method_3748() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
        for (class_3222 player : playerManager.method_14571()) player.method_14226();
    }
}
