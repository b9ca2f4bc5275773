/*
 * Keeps one boolean in world saved data under the name command_setup: method_77 loads it from the
 * tag key CommandSetup and method_75 writes it back under that key, returning the same tag.
 */
package com.pelbebex.client.world;

import net.minecraft.class_18;
import net.minecraft.class_2487;

public class CommandSetupState extends class_18 {

    private boolean commandSetup;

    public CommandSetupState() {
        super("command_setup");
    }

    public boolean isCommandSetup() {
        return commandSetup;
    }

    public void setCommandSetup(boolean commandSetup) {
        this.commandSetup = commandSetup;
        // method_80 follows every assignment, whether or not the value changed.
        method_80();
    }

    @Override
    public void method_77(class_2487 tag) {
        commandSetup = tag.method_10577("CommandSetup");
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        tag.method_10556("CommandSetup", commandSetup);
        return tag;
    }
}
