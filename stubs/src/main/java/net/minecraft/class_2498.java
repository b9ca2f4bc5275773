// Stand-in for Minecraft 1.16.1's BlockSoundGroup.
package net.minecraft;

public class class_2498 {
    public static final class_2498 STONE = new class_2498(1.0F, 1.0F, new class_3414(new class_2960("block.stone.place")));
    private final float volume, pitch;
    /**
     * Place sound only; Minecraft also keeps break, step, hit, fall.
     */
    private final class_3414 placeSound;

    public class_2498(float volume, float pitch, class_3414 placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }

    public class_3414 method_10598() {
        return placeSound;
    }
}
