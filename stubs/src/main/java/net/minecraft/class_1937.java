// Stand-in for Minecraft 1.16.1's World.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = new class_5321<>(new class_2960("the_end"));
    private final class_5321<class_1937> key;
    private final class_2874 dimensionType;
    private final Map<class_2338, class_2680> blockStates = Maps.newHashMap();
    final Map<Integer, class_1297> entities = Maps.newHashMap();

    public class_1937(class_5321<class_1937> key, class_2874 dimensionType) {
        this.key = key;
        this.dimensionType = dimensionType;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2874 method_8597() {
        return dimensionType;
    }

    /**
     * Every position never set reads as air's default state, with no height check or void air as
     * in Minecraft.
     */
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 previous = method_8320(pos);
        blockStates.put(pos, state);
        return previous != state;
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /**
     * Only prints the sound, while Minecraft plays it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound.method_14833() + " " + pitch + " " + volume + " at " + pos.method_23854());
    }
}
