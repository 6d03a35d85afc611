/*
 * Declares a single reset operation; NoOpResettable implements it as a no-op.
 */
package com.bribetra.dot.d;

public interface Resettable {
    void reset();
}
