/*
 * Checks that the recipe book tooltip callback is cancelled while the mixin's field_3126 is null,
 * and left alone once a client object is put into that field.
 */
package com.pelbebex.client.vanillafix.mixin.crash;

import com.pelbebex.client.TestClient;

import net.minecraft.class_4587;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.*;

class MixinRecipeBookResultsTest {

    @Test
    void tooltipIsCancelledOnlyWhileTheClientIsNull() throws Exception {
        MixinRecipeBookResults mixin = new MixinRecipeBookResults();
        CallbackInfo withoutClient = new CallbackInfo("drawTooltip", true);
        mixin.onCheckTooltip(new class_4587(), 0, 0, withoutClient);
        assertTrue(withoutClient.isCancelled());

        TestClient.create(null);
        // The mixin is built directly rather than applied, so field_3126 has to be filled by
        // reflection.
        TestClient.field(MixinRecipeBookResults.class, "field_3126").set(mixin, TestClient.client);
        CallbackInfo withClient = new CallbackInfo("drawTooltip", true);
        mixin.onCheckTooltip(new class_4587(), 0, 0, withClient);
        assertFalse(withClient.isCancelled());
    }
}
