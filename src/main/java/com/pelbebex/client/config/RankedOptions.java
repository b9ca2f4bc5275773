/*
 * Two float options in the pelbebex namespace, end_sound_volume and disconnect_sound_volume, both
 * defaulting to 1.0.
 */
package com.pelbebex.client.config;

import com.redlimerl.speedrunigt.option.OptionArgument;

import net.minecraft.class_2960;

public class RankedOptions {

    public static final OptionArgument<Float> END_SOUND_VOLUME = new OptionArgument<>(new class_2960("pelbebex", "end_sound_volume"), 1.0F);
    public static final OptionArgument<Float> DISCONNECT_SOUND_VOLUME = new OptionArgument<>(new class_2960("pelbebex", "disconnect_sound_volume"), 1.0F);
}
