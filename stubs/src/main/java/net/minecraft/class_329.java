// Stand-in for Minecraft 1.16.1's InGameHud (intermediary class_329).
package net.minecraft;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private class_2561 title;
    private class_2561 subtitle;

    /**
     * The fade-in, stay and fade-out times are ignored here, while Minecraft uses them to time the
     * title.
     */
    public void method_1763(class_2561 title, class_2561 subtitle, int fadeIn, int stay, int fadeOut) {
        if (title != null) {
            this.title = title;
            System.out.println("[title] " + title.getString());
        }
        if (subtitle != null) {
            this.subtitle = subtitle;
            System.out.println("[subtitle] " + subtitle.getString());
        }
    }

    public class_338 method_1743() {
        return chatHud;
    }

    public class_2561 getTitle() {
        return title;
    }

    public class_2561 getSubtitle() {
        return subtitle;
    }
}
