/*
 * Writes each Integer it receives into the wrapped MutableIntState and returns Unit. Kind 0, kind
 * 1 and every other value share one branch, so kind does not change the outcome.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument fails here with a NullPointerException on unboxing.
        int value = (Integer) p0;
        switch (this.kind) {
            case 0:
            case 1:
            default:
                this.state.i(value);
                return Unit.INSTANCE;
        }
    }
}
