/*
 * Builds a switch lookup array sized to the MrzValidation enum; slot 1 maps to case 1, slot 2 to
 * case 2, and every other slot stays 0, which matches no case.
 */
package com.bribetra.dot.d;

import com.bribetra.dot.document.autocapture.MrzValidation;

public abstract class MrzValidationMap {
    public static final int[] $SwitchMap$com$bribetra$dot$document$autocapture$MrzValidation;

    static {
        int[] is = new int[MrzValidation.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bribetra$dot$document$autocapture$MrzValidation = is;
    }
}
