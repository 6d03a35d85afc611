/*
 * Declares a single-method interface taking a long and a Set. It nests a_2, whose only datum is
 * the constant 0.7, so every instance holds the same single state and shares one hash code.
 */
package com.bribetra.dot.u;

import com.bribetra.dot.c.z0;
import com.bribetra.dot.core.validation.IntervalDouble;

import java.util.Set;

import kotlin.text.StringsKt;

public interface j_2 {

    Set a(long value, Set values);

    public static final class a_2 {
        public a_2() {
            z0.a(0.7d, new IntervalDouble(0.0d, 1.0d));
        }

        @Override
        public final boolean equals(Object obj) {
            // Both sides of the comparison are the same constant, so every a_2 equals every other
            // a_2.
            return this == obj || ((obj instanceof a_2) && Double.compare(0.7d, 0.7d) == 0);
        }

        @Override
        public final int hashCode() {
            return unnamed.HashCombiner.combine(4000, Integer.hashCode(4000) * 31, 31) + Double.hashCode(0.7d);
        }

        @Override
        public final String toString() {
            Integer.parseInt("-95");
            return StringsKt.q(new byte[0]);
        }
    }
}
