// Stand-in for Minecraft 1.16.1's PositionedSoundInstance.
package net.minecraft;

/**
 * Holds only sound, pitch and volume; Minecraft's version also carries category, position and
 * attenuation.
 */
public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final float pitch, volume;

    public class_1109(class_3414 sound, float pitch, float volume) {
        this.sound = sound;
        this.pitch = pitch;
        this.volume = volume;
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound, pitch, 0.25F);
    }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }

    @Override
    public class_3414 getSound() {
        return sound;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public float getVolume() {
        return volume;
    }
}
