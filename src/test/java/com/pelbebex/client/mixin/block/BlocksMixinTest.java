/*
 * Checks that block states differing only in PIGLIN_PATH are kept out of the normal registration
 * and appended after all other states. The test registers the four states of a test block only
 * where onAddBlockState returns true, takes the registry size as the vanilla count, then calls
 * onDoneInit the way a static initializer callback would. The asserts show the plain states taking
 * the last two vanilla ids and the path states the next two, with earlier ids such as air
 * unchanged.
 */
package com.pelbebex.client.mixin.block;

import com.pelbebex.client.standardrng.pathing.ZombiefiedPiglinAvoid;
import com.pelbebex.client.world.BlockStatesFixer;

import java.lang.reflect.Method;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BlocksMixinTest {

    @Test
    void statesDifferingOnlyInPiglinPathAreAppendedAfterVanillaStates() throws Exception {
        class_2680 air = class_2246.field_10124.method_9564();
        int airId = class_2248.method_9507(air);
        // The test block has two boolean properties, so it has four states.
        class_2248 block = new class_2248(class_2323.field_10945, ZombiefiedPiglinAvoid.PIGLIN_PATH);
        class_2680 closed = block.method_9564();
        class_2680 open = closed.method_11657(class_2323.field_10945, true);
        class_2680 closedPath = closed.method_11657(ZombiefiedPiglinAvoid.PIGLIN_PATH, true);
        class_2680 openPath = open.method_11657(ZombiefiedPiglinAvoid.PIGLIN_PATH, true);

        Method add = BlocksMixin.class.getDeclaredMethod("onAddBlockState", class_2361.class, Object.class, class_2248.class);
        add.setAccessible(true);
        for (class_2680 state : new class_2680[]{closed, closedPath, open, openPath}) {
            // A state enters the registry here only when the hook returns true; the closed and
            // open path states are left to onDoneInit.
            if ((boolean) add.invoke(null, class_2248.field_10651, state, block)) class_2248.field_10651.method_10205(state);
        }
        // Registry size after the loop, taken as the number of vanilla states.
        int vanilla = class_2248.field_10651.method_10204();
        Method done = BlocksMixin.class.getDeclaredMethod("onDoneInit", CallbackInfo.class);
        done.setAccessible(true);
        done.invoke(null, new CallbackInfo("<clinit>", false));

        assertEquals(vanilla, BlockStatesFixer.MAX_VANILLA_BLOCKSTATES);
        assertEquals(airId, class_2248.method_9507(air));
        // With vanilla = N, the ids come out as closed N-2, open N-1, closedPath N, openPath N+1.
        assertEquals(vanilla - 2, class_2248.method_9507(closed));
        assertEquals(vanilla - 1, class_2248.method_9507(open));
        assertEquals(vanilla, class_2248.method_9507(closedPath));
        assertEquals(vanilla + 1, class_2248.method_9507(openPath));
        // The reverse lookup of N+1 must return openPath.
        assertEquals(openPath, class_2248.method_9531(vanilla + 1));
    }
}
