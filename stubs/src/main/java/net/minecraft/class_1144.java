// Stand-in for Minecraft 1.16.1's SoundManager (intermediary class_1144).
package net.minecraft;

public class class_1144 {
    private class_1113 lastPlayed;

    /**
     * Only records and prints the sound; nothing plays, unlike Minecraft.
     */
    public void method_4873(class_1113 sound) {
        lastPlayed = sound;
        System.out.println("[sound] " + sound.getSound().method_14833() + " " + sound.getPitch() + " " + sound.getVolume());
    }

    public class_1113 getLastPlayed() {
        return lastPlayed;
    }
}
