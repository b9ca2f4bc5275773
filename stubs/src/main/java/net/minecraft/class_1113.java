// Stand-in for Minecraft 1.16.1's SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_3414 getSound();

    float getPitch();

    float getVolume();
}
