/*
 * A Mixin that runs at the start of the target class's drawTooltip and cancels the whole call
 * while the shadowed field is null, so the tooltip is not drawn instead of running with a null
 * reference.
 */
package com.pelbebex.client.vanillafix.mixin.crash;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_513;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_513.class)
public class MixinRecipeBookResults {

    @Shadow private class_310 field_3126;

    @Inject(method = "drawTooltip", at = @At("HEAD"), cancellable = true)
    public void onCheckTooltip(class_4587 matrixStack, int mouseX, int mouseY, CallbackInfo ci) {
        // Only the null case cancels; otherwise the original method runs unchanged.
        if (field_3126 == null) {
            ci.cancel();
        }
    }
}
