// Stand-in for Minecraft 1.16.1's AdvancementDisplay.
package net.minecraft;

public class class_185 {
    private final boolean announceToChat;

    public class_185(boolean announceToChat) {
        this.announceToChat = announceToChat;
    }

    public boolean method_823() {
        return announceToChat;
    }
}
