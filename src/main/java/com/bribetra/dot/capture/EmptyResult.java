/*
 * Value type with no state whose equals treats any two instances as equal.
 */
package com.bribetra.dot.capture;

import kotlin.text.StringsKt;

public final class EmptyResult {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyResult)) {
            return false;
        }
        // Double.compare(0.0d, 0.0d) is always 0, so this returns true for every other
        // EmptyResult.
        return Double.compare(0.0d, 0.0d) == 0;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        Integer.parseInt("-126");
        return StringsKt.q(new byte[0]);
    }
}
