/*
 * Runs one of three dashboard actions chosen by kind, with value holding the action's input. Kind
 * 0 builds an error dialog controller from a Throwable, kind 1 flips a boolean MutableState, and
 * any other kind calls a stored Function0. The type of value must match kind, or the cast throws
 * ClassCastException.
 */
package sk.o2.radost.user.dashboard;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.DefaultErrorDialogController;

public final class DashboardClickAction implements Function0 {
    public final int kind;
    public final Object value;

    public DashboardClickAction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.value;
        switch (i) {
            case 0:
                return new DefaultErrorDialogController((Throwable) obj);
            case 1:
                PaddingValuesImpl paddingValuesImpl = DashboardScreenKt.ContentPadding;
                MutableState mutableState = (MutableState) obj;
                // Negates the current Boolean, so true becomes false and false becomes true; a
                // null value would throw on unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            default:
                PaddingValuesImpl paddingValuesImpl2 = DashboardScreenKt.ContentPadding;
                ((Function0) obj).invoke();
                return unit;
        }
    }
}
