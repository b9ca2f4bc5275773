package com.pelbebex.client.vanillafix.mixin.crash;

import java.io.File;
import java.lang.reflect.Field;

import net.minecraft.class_310;
import net.minecraft.class_320;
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

        Field client = MixinRecipeBookResults.class.getDeclaredField("field_3126");
        client.setAccessible(true);
        client.set(mixin, new class_310(new File("target/run"), new class_320("Player", null)));
        CallbackInfo withClient = new CallbackInfo("drawTooltip", true);
        mixin.onCheckTooltip(new class_4587(), 0, 0, withClient);
        assertFalse(withClient.isCancelled());
    }
}
