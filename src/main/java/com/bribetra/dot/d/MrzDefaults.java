/*
 * Exposes a singleton instance and one shared Lazy built from LazyDefaultInitializer.INSTANCE.
 */
package com.bribetra.dot.d;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MrzDefaults {
    public static final MrzDefaults INSTANCE = new MrzDefaults();
    public static final Lazy lazyDefault = LazyKt.b(LazyDefaultInitializer.INSTANCE);
}
