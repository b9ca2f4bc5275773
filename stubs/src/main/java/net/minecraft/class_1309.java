// Stand-in for Minecraft 1.16.1's LivingEntity.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = Maps.newHashMap();
    private float health;

    public class_1309(class_1937 world) {
        super(world);
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716));
        health = (float) method_5996(class_5134.field_23716).method_6194();
    }

    public void method_6104(class_1268 hand) {
    }

    public class_1268 method_6058() {
        return class_1268.field_5808;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, (float) method_5996(class_5134.field_23716).method_6194()));
    }

    /**
     * In this stub, damage ignores armor, the damage source and the invulnerability cooldown and
     * just lowers health, clamped at zero, unlike Minecraft.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        method_6033(health - amount);
        return true;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    @Override
    protected void method_5825() {
        method_5643(class_1282.field_5849, 4.0F);
    }
}
