/*
 * Keeps one boolean in world saved data under the name blind_state: method_77 loads it from the
 * tag key Blinded and method_75 writes it back under the same key.
 */
package com.pelbebex.client.world;

import net.minecraft.class_18;
import net.minecraft.class_2487;

public class BlindState extends class_18 {

    private boolean blinded;

    public BlindState() {
        super("blind_state");
    }

    public boolean isBlinded() {
        return blinded;
    }

    public void setBlinded(boolean blinded) {
        this.blinded = blinded;
        // method_80 runs on every call, even when the new value equals the old one.
        method_80();
    }

    @Override
    public void method_77(class_2487 tag) {
        blinded = tag.method_10577("Blinded");
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        tag.method_10556("Blinded", blinded);
        return tag;
    }
}
