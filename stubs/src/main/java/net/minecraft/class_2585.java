// Stand-in for Minecraft 1.16.1's LiteralText.
package net.minecraft;

public class class_2585 extends class_5250 {
    public static final class_2561 field_24366 = new class_2585("");
    private final String string;

    public class_2585(String string) {
        this.string = string;
    }

    @Override
    protected String asString() {
        return string;
    }
}
