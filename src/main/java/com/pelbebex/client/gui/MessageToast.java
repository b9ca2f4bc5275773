/*
 * Toast that draws its message in white on a 160 by 32 translucent box, returning field_2210 while
 * startTime is under 5000 and field_2209 after that.
 */
package com.pelbebex.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;
import net.minecraft.class_4587;

public class MessageToast implements class_368 {

    private final String message;

    public MessageToast(String message) {
        this.message = message;
    }

    @Override
    public class_369 method_1986(class_4587 matrices, class_374 manager, long startTime) {
        class_332.method_25294(matrices, 0, 0, 160, 32, 0xAA000000);
        class_310.method_1551().field_1772.method_1729(matrices, message, 8, 12, 0xFFFFFF);
        return startTime < 5000L ? class_369.field_2210 : class_369.field_2209;
    }
}
