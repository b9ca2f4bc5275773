// Stand-in for Minecraft 1.16.1's Entity.
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private int id = NEXT_ID.incrementAndGet();
    public class_1937 field_6002;
    public float field_6031, field_5965;
    private class_243 pos = new class_243(0, 0, 0);

    public class_1297(class_1937 world) {
        this.field_6002 = world;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        pos = new class_243(x, y, z);
        field_6031 = yaw;
        field_5965 = pitch;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public void method_5650() {
        field_6002.entities.remove(id);
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()), (int) Math.floor(pos.method_10215()));
    }

    public class_1937 method_5770() {
        return field_6002;
    }

    public class_2168 method_5671() {
        return new class_2168();
    }

    /**
     * Empty here, so fall distance and landing effects never apply, unlike Minecraft's Entity.
     */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    protected void method_5825() {
    }
}
