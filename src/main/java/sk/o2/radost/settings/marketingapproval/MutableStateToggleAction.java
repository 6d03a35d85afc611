/*
 * Wraps a target as a no-argument callback: with classId 0, the target is a MutableState of
 * Boolean whose value is flipped on each call; with any other classId, it is a Function0 that is
 * invoked.
 */
package sk.o2.radost.settings.marketingapproval;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateToggleAction implements Function0 {
    public final int classId;
    public final Object target;

    public MutableStateToggleAction(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                // If the state holds null, unboxing it throws NullPointerException and nothing is
                // written.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
