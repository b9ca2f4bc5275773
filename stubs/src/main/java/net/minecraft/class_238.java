// Stand-in for Minecraft 1.16.1's Box.
package net.minecraft;

public class class_238 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Corners are stored as given, while Minecraft's Box orders them so that each min is the
     * smaller value.
     */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    public static class_238 method_30048(double width, double height, double depth) {
        return new class_238(-width / 2, -height / 2, -depth / 2, width / 2, height / 2, depth / 2);
    }

    public boolean method_1008(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}
