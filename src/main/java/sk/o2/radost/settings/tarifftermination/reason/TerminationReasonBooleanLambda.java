/*
 * Recomposes reasonIcon for the stored isChecked value when Compose invokes it with a Composer and
 * a changed number. The number is unboxed but not used, and updateChangedFlags(1) is always passed
 * instead.
 */
package sk.o2.radost.settings.tarifftermination.reason;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TerminationReasonBooleanLambda implements Function2 {
    public final boolean isChecked;

    public TerminationReasonBooleanLambda(int flags, boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        TerminationReasonScreenKt.reasonIcon(this.isChecked, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
