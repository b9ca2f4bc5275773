/*
 * Changes how the static initializer of class_2246 fills the IdList class_2248.field_10651. Each
 * vanilla add goes through BlockStatesFixer.cacheBlockState first, and the add only happens when
 * that call returns true. At the end of the initializer the fixer's collected states are appended
 * and its cache is cleared.
 */
package com.pelbebex.client.mixin.block;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;
import com.pelbebex.client.world.BlockStatesFixer;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2361;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2246.class)
public class BlocksMixin {

    @WrapWithCondition(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/collection/IdList;add(Ljava/lang/Object;)V"))
    private static boolean onAddBlockState(class_2361<class_2680> instance, Object state, @Local class_2248 block) {
        return BlockStatesFixer.cacheBlockState(block, (class_2680) state);
    }

    // Fixer states are appended after all vanilla states so vanilla ids stay unchanged
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void onDoneInit(CallbackInfo ci) {
        // Records the list's method_10204 value before any fixer state is added, giving the
        // boundary between vanilla and fixer entries.
        BlockStatesFixer.MAX_VANILLA_BLOCKSTATES = class_2248.field_10651.method_10204();
        for (class_2680 fixerState : BlockStatesFixer.getAllFixerStates()) {
            class_2248.field_10651.method_10205(fixerState);
        }
        // Cleared only after every fixer state has been appended, since getAllFixerStates is read
        // in the loop above.
        BlockStatesFixer.clear();
    }
}
