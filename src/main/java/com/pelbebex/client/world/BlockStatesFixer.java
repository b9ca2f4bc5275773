/*
 * Keeps, for each block, a list of distinct states, treating states as equal when every property
 * outside fixProperties matches. A state that equals one already kept goes into a separate list,
 * which getAllFixerStates returns, instead of the cache.
 */
package com.pelbebex.client.world;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.pelbebex.client.standardrng.pathing.ZombiefiedPiglinAvoid;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2769;

public class BlockStatesFixer {

    /**
     * Properties ignored during comparison; the static block fills it once.
     */
    private static final Set<class_2769<?>> fixProperties = Sets.newHashSet();

    static {
        fixProperties.add(ZombiefiedPiglinAvoid.PIGLIN_PATH);
    }

    private static final Map<class_2248, List<class_2680>> cachedStates = Maps.newHashMap();
    private static final List<class_2680> fixBlockStates = Lists.newArrayList();

    public static int MAX_VANILLA_BLOCKSTATES = 0;

    /**
     * Returns false if an equal state (ignoring the fix properties) is already cached;
     * such a state is recorded as a fixer state instead.
     */
    public static boolean cacheBlockState(class_2248 block, class_2680 blockState) {
        // The first state seen for a block is always kept.
        if (cachedStates.get(block) == null) {
            cachedStates.put(block, Lists.newArrayList(blockState));
            return true;
        }

        for (class_2680 cachedState : cachedStates.get(block)) {
            boolean hasDifference = false;

            // Compares each property of the cached state by equals. For example, x=1,path=a and
            // then x=1,path=b differ only in PIGLIN_PATH, so the second counts as a duplicate.
            for (class_2769<?> property : cachedState.method_28501()) {
                if (fixProperties.contains(property)) continue;

                if (!blockState.method_11654(property).equals(cachedState.method_11654(property))) {
                    hasDifference = true;
                    break;
                }
            }
            // The duplicate is recorded and not cached, and the method returns false.
            if (!hasDifference) {
                fixBlockStates.add(blockState);
                return false;
            }
        }
        // No cached state matched, so this one is new.
        cachedStates.get(block).add(blockState);
        return true;
    }

    public static List<class_2680> getAllFixerStates() {
        return fixBlockStates;
    }

    /**
     * Emptying fixProperties means later comparisons ignore no property; fixBlockStates is not
     * emptied.
     */
    public static void clear() {
        cachedStates.clear();
        fixProperties.clear();
    }

}
