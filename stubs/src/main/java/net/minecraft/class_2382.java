// Stand-in for Minecraft 1.16.1's Vec3i.
package net.minecraft;

public class class_2382 {
    private final int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public boolean method_19771(class_2382 other, double distance) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 && x == ((class_2382) o).x && y == ((class_2382) o).y && z == ((class_2382) o).z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
