// Stand-in for Minecraft 1.16.1's MutableText.
package net.minecraft;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class class_5250 implements class_2561 {
    private final List<class_2561> siblings = Lists.newArrayList();

    protected abstract String asString();

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(new class_2585(text));
    }

    /**
     * Both formatting methods ignore their arguments, unlike Minecraft, which applies them to the
     * text's style.
     */
    public class_5250 method_27692(class_124 format) {
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(asString());
        for (class_2561 sibling : siblings) builder.append(sibling.getString());
        return builder.toString();
    }
}
