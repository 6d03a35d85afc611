/*
 * Holds every argument of the termination reason screen so Compose can call it again with a
 * Composer and rerun either terminationReasonBody or terminationReasonContent with the same
 * values. The two constructors take the same values in different orders and differ only in the
 * mode they set, so the chosen constructor fixes which composable runs. Both branches OR bit 1
 * into the stored flags before updateChangedFlags and ignore the incoming changed number.
 */
package sk.o2.radost.settings.tarifftermination.reason;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TerminationReasonScreenLambda implements Function2 {
    // Selects which composable is recomposed: 0 for the body, otherwise the content.
    public final int mode;
    public final Set selectedReasons;
    public final Function1 onReasonSelected;
    public final boolean isEnabled;
    public final String selectedReasonId;
    public final Function1 onReasonClick;
    public final boolean isNextEnabled;
    public final boolean isFinal;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final int changedFlags;

    /**
     * Sets mode 1, so invoke renders terminationReasonContent; here the callbacks come second and
     * fifth, unlike in the other constructor.
     */
    public TerminationReasonScreenLambda(Set selectedReasons, Function1 onReasonSelected, boolean isEnabled, String selectedReasonId, Function1 onReasonClick, boolean isNextEnabled, boolean isFinal, Function0 onBack, Function0 onConfirm, int changedFlags) {
        this.mode = 1;
        this.selectedReasons = selectedReasons;
        this.onReasonSelected = onReasonSelected;
        this.isEnabled = isEnabled;
        this.selectedReasonId = selectedReasonId;
        this.onReasonClick = onReasonClick;
        this.isNextEnabled = isNextEnabled;
        this.isFinal = isFinal;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets mode 0 for terminationReasonBody; here the booleans come before the callbacks, so a
     * swap of same-typed values such as isEnabled and isNextEnabled still compiles.
     */
    public TerminationReasonScreenLambda(Set selectedReasons, boolean isEnabled, String selectedReasonId, boolean isNextEnabled, boolean isFinal, Function1 onReasonSelected, Function0 onBack, Function1 onReasonClick, Function0 onConfirm, int changedFlags) {
        this.mode = 0;
        this.selectedReasons = selectedReasons;
        this.isEnabled = isEnabled;
        this.selectedReasonId = selectedReasonId;
        this.isNextEnabled = isNextEnabled;
        this.isFinal = isFinal;
        this.onReasonSelected = onReasonSelected;
        this.onBack = onBack;
        this.onReasonClick = onReasonClick;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Setting the lowest bit before updateChangedFlags means that stored flags of
                    // 6 become 7, while 7 stays 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The call order is flags, composer, id, reasons, onBack, onConfirm,
                    // onReasonSelected, onReasonClick, then the three booleans; onBack and
                    // onConfirm are both Function0, so swapping them would still compile.
                    TerminationReasonScreenKt.terminationReasonBody(flags, composer, this.selectedReasonId, this.selectedReasons, this.onBack, this.onConfirm, this.onReasonSelected, this.onReasonClick, this.isEnabled, this.isNextEnabled, this.isFinal);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    TerminationReasonScreenKt.terminationReasonContent(flags, composer, this.selectedReasonId, this.selectedReasons, this.onBack, this.onConfirm, this.onReasonSelected, this.onReasonClick, this.isEnabled, this.isNextEnabled, this.isFinal);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
