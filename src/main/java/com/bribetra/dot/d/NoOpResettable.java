/*
 * Implements Resettable with a reset that does nothing.
 */
package com.bribetra.dot.d;

public final class NoOpResettable implements Resettable {
    @Override
    public final void reset() {
    }
}
