// Stand-in for Minecraft 1.16.1's MinecraftClient.
package net.minecraft;

import com.google.common.collect.Queues;
import com.redlimerl.speedrunigt.timer.InGameTimer;

import java.io.File;
import java.util.Queue;

public class class_310 {
    private static class_310 instance;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = Queues.newConcurrentLinkedQueue();
    private final class_320 session;
    private final class_374 toastManager = new class_374();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private class_1132 server;
    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public class_746 field_1724;
    public class_437 field_1755;

    public class_310(File runDirectory, class_320 session) {
        this.field_1697 = runDirectory;
        this.session = session;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /**
     * The title-screen fallback checks the player, not the world as Minecraft does.
     */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1724 == null) screen = new class_442();
        field_1755 = screen;
        // Uses a fixed 427 by 240 size, while Minecraft uses the scaled window size.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void method_1574() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        if (field_1755 != null) field_1755.method_25393();
    }

    public void method_1523(boolean tick) {
        if (tick) method_1574();
        class_4587 matrices = new class_4587();
        if (field_1755 != null) field_1755.method_25394(matrices, 0, 0, 0);
        toastManager.render(matrices);
    }

    public class_374 method_1566() {
        return toastManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_320 method_1548() {
        return session;
    }

    public class_1132 method_1576() {
        return server;
    }

    /**
     * Only prints, sets a new empty server, clears the screen and starts the timer, and no world
     * is generated as in Minecraft.
     */
    public void method_29607(String worldName, class_5285 generatorOptions) {
        System.out.println("[world] " + worldName + ", seed " + generatorOptions.method_28028());
        server = new class_1132();
        field_1755 = null;
        InGameTimer.getInstance().start();
    }

    public void setServer(class_1132 server) {
        this.server = server;
    }
}
