// Stand-in for the game's start, playing the host.
package net.minecraft.client.main;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.redlimerl.speedrunigt.timer.InGameTimer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_442;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        Map<String, String> options = Maps.newHashMap();
        // Arguments are taken as flag-value pairs with no checks, so a trailing argument with no
        // value is dropped.
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        class_310 client = new class_310(new File(options.getOrDefault("--gameDir", "run")), new class_320(options.getOrDefault("--username", "Player"), options.get("--accessToken")));
        for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class))
            initializer.onInitializeClient();
        client.method_1507(new class_442());
        Thread input = new Thread(() -> {
            Scanner scanner = new Scanner(System.in);
            while (scanner.hasNextLine()) {
                String[] words = scanner.nextLine().trim().split(" +");
                if (words[0].equals("quit")) System.exit(0);
                if (words[0].equals("complete")) client.execute(InGameTimer.getInstance()::complete);
                if (words[0].equals("open")) client.execute(() -> {
                    try {
                        Constructor<?> screen = Class.forName(words[1]).getConstructors()[0];
                        client.method_1507((class_437) screen.newInstance(Arrays.stream(screen.getParameterTypes()).map(type -> type == int.class ? Integer.valueOf(words[2]) : null).toArray()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                if (words.length == 3 && words[0].equals("click") && (words[1] + words[2]).matches("\\d+")) {
                    int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]);
                    client.execute(() -> {
                        if (client.field_1755 != null) client.field_1755.method_25402(x, y, 0);
                    });
                }
            }
        });
        input.setDaemon(true);
        input.start();
        List<String> previous = Lists.newArrayList();
        while (true) {
            List<String> frame = Lists.newArrayList();
            // In place of a window, the text drawn in a frame is gathered as lines, and it is
            // printed only when it differs from the last printed frame.
            class_327.OUTPUT = frame::add;
            client.method_1523(true);
            class_327.OUTPUT = System.out::println;
            if (!frame.equals(previous)) {
                System.out.println("[frame]");
                frame.forEach(System.out::println);
                previous = frame;
            }
            Thread.sleep(50);
        }
    }
}
