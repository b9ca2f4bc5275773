// Stand-in for Minecraft 1.16.1's ChatHud.
package net.minecraft;

import com.google.common.collect.Lists;

import java.util.List;

public class class_338 {
    private final List<class_2561> messages = Lists.newArrayList();

    public void method_1812(class_2561 message) {
        // Keeps every message, unlike Minecraft, which trims chat history to 100 lines.
        messages.add(message);
        System.out.println("[chat] " + message.getString());
    }

    public List<class_2561> getMessages() {
        return messages;
    }
}
