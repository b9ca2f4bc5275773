// Stand-in for Minecraft 1.16.1's CommandManager.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public class class_2170 {
    public final List<String> executed = Lists.newArrayList();

    /**
     * Only records and prints the command, always returning 1, while Minecraft parses and runs it.
     */
    public int method_9249(class_2168 source, String command) {
        executed.add(command);
        System.out.println("[command] " + command);
        return 1;
    }
}
