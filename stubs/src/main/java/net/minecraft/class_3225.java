// Stand-in for Minecraft 1.16.1's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    private class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() {
        return gameMode;
    }

    /**
     * Just stores; no ability updates.
     */
    public void method_14261(class_1934 gameMode) {
        this.gameMode = gameMode;
    }
}
