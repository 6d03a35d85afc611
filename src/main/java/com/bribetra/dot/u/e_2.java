/*
 * Turns a Drawable into a d_2 by checking its runtime class. A platform AnimatedVectorDrawable is
 * cast and passed to a new b_2, an AnimatedVectorDrawableCompat is cast and passed to a new c_2,
 * and anything else ends in an exception. The single static method keeps no state, so calls may
 * come in any order and each call builds a fresh wrapper.
 */
package com.bribetra.dot.u;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import kotlin.text.StringsKt;

public final class e_2 {

    // Wraps the platform or the compat animated vector drawable; any other drawable is rejected.
    public static d_2 a(final Drawable drawable) {
        int intValue = Integer.parseInt("-78");
        byte b = (byte) (intValue + 175);
        StringsKt.q(new byte[]{(byte) (intValue + 178), (byte) (intValue + 192), b, (byte) (intValue + 197), b, (byte) (intValue + 176), (byte) (intValue + 186), (byte) (intValue + 179)});
        // The platform type is tested before the compat type. A drawable matching neither test,
        // including a null one, falls through to the else branch.
        if (drawable instanceof AnimatedVectorDrawable) {
            int intValue2 = Integer.parseInt("43");
            byte b2 = (byte) (intValue2 + 67);
            byte b3 = (byte) (intValue2 + 74);
            byte b4 = (byte) (intValue2 + 65);
            byte b5 = (byte) (intValue2 - 11);
            byte b6 = (byte) (intValue2 + 56);
            byte b7 = (byte) (intValue2 + 54);
            byte b8 = (byte) (intValue2 + 68);
            byte b9 = (byte) (intValue2 + 73);
            byte b10 = (byte) (intValue2 + 55);
            byte b11 = (byte) (intValue2 + 58);
            byte b12 = (byte) (intValue2 + 72);
            byte b13 = (byte) (intValue2 + 69);
            byte b14 = (byte) (intValue2 + 57);
            byte b15 = (byte) (intValue2 + 71);
            byte b16 = (byte) (intValue2 + 62);
            byte b17 = (byte) (intValue2 + 3);
            byte b18 = (byte) (intValue2 + 76);
            StringsKt.q(new byte[]{b2, b3, b4, b4, b5, b6, b7, b2, b2, b8, b9, b5, b10, b11, b5, b6, b7, b12, b9, b5, b9, b8, b5, b2, b8, b2, (byte) (intValue2 + 2), b2, b3, b4, b4, b5, b9, (byte) (intValue2 + 78), b13, b11, b5, b7, b2, b14, b15, b8, b16, b14, b17, (byte) (intValue2 + 60), b15, b7, b13, (byte) (intValue2 + 61), b16, b6, b12, b17, b14, b15, b7, b18, b7, b10, b4, b11, b17, (byte) (intValue2 + 22), b2, b16, (byte) (intValue2 + 66), b7, b9, b11, b14, (byte) (intValue2 + 43), b11, b6, b9, b8, b15, (byte) (intValue2 + 25), b15, b7, b18, b7, b10, b4, b11});
            // The cast cannot throw because the instanceof test above just held. A new b_2 is
            // built on every call, so two calls with the same drawable give two distinct objects.
            return new b_2((AnimatedVectorDrawable) drawable);
        } else if (drawable instanceof AnimatedVectorDrawableCompat) {
            // Reached only when the drawable is not a platform AnimatedVectorDrawable but is an
            // AnimatedVectorDrawableCompat.
            int intValue3 = Integer.parseInt("99");
            byte b19 = (byte) (intValue3 + 11);
            byte b20 = (byte) (intValue3 + 18);
            byte b21 = (byte) (intValue3 + 9);
            byte b22 = (byte) (intValue3 - 67);
            byte b23 = (byte) intValue3;
            byte b24 = (byte) (intValue3 - 2);
            byte b25 = (byte) (intValue3 + 12);
            byte b26 = (byte) (intValue3 + 17);
            byte b27 = (byte) (intValue3 - 1);
            byte b28 = (byte) (intValue3 + 2);
            byte b29 = (byte) (intValue3 + 16);
            byte b30 = (byte) (intValue3 + 13);
            byte b31 = (byte) (intValue3 + 1);
            byte b32 = (byte) (intValue3 + 15);
            byte b33 = (byte) (intValue3 + 6);
            byte b34 = (byte) (intValue3 - 53);
            byte b35 = (byte) (intValue3 + 20);
            byte b36 = (byte) (intValue3 + 10);
            StringsKt.q(new byte[]{b19, b20, b21, b21, b22, b23, b24, b19, b19, b25, b26, b22, b27, b28, b22, b23, b24, b29, b26, b22, b26, b25, b22, b19, b25, b19, (byte) (intValue3 - 54), b19, b20, b21, b21, b22, b26, (byte) (intValue3 + 22), b30, b28, b22, b24, b19, b31, b32, b25, b33, b31, (byte) (intValue3 + 21), b34, (byte) (intValue3 + 19), b28, b23, b26, b25, b32, b31, b32, b24, b35, b24, b27, b21, b28, b34, (byte) (intValue3 + 4), b32, b24, b30, (byte) (intValue3 + 5), b33, b23, b29, b34, b31, b32, b24, b35, b24, b27, b21, b28, b34, (byte) (intValue3 - 34), b19, b33, b36, b24, b26, b28, b31, (byte) (intValue3 - 13), b28, b23, b26, b25, b32, (byte) (intValue3 - 31), b32, b24, b35, b24, b27, b21, b28, (byte) (intValue3 - 32), b25, b36, b30, b24, b26});
            // As in the first branch, the instanceof test guarantees the cast, and a fresh c_2 is
            // returned for each call.
            return new c_2((AnimatedVectorDrawableCompat) drawable);
        } else {
            // A null argument fails both instanceof tests and lands here, where
            // drawable.getClass() throws NullPointerException before any IllegalArgumentException
            // is built. For a non-null drawable, its runtime class and the message prefix are
            // passed to d_2.i to form the exception text.
            throw new IllegalArgumentException(androidx.compose.ui.graphics.colorspace.d_2.i(drawable.getClass(), "Unsupported Drawable subclass: "));
        }
    }
}
