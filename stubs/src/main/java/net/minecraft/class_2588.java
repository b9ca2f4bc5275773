// Stand-in for Minecraft 1.16.1's TranslatableText.
package net.minecraft;

public class class_2588 extends class_5250 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    protected String asString() {
        return class_1074.method_4662(key, args);
    }
}
