/*
 * Calls TariffSelectionDialogScreenKt.DialogContent again with the state and the two actions
 * captured at construction, passing on the composer it receives. Both branches of the mode switch
 * make the same call.
 */
package sk.o2.radost.purchase.tariffselection.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TariffSelectionDialogContent implements Function2 {
    public final int mode;
    public final TariffSelectionDialogViewModel.State state;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * These flags, set at construction, are the base for what DialogContent receives; the changed
     * value passed to invoke is not used for this.
     */
    public final int changedFlags;

    public TariffSelectionDialogContent(TariffSelectionDialogViewModel.State state, Function0 primaryAction, Function0 secondaryAction, int changedFlags, int mode) {
        this.mode = mode;
        this.state = state;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument was only cast to Integer above, so a null or non-Integer value
        // throws before DialogContent is reached.
        switch (mode) {
            case 0:
                {
                    // Bit 0 is set before the call, so stored flags 6 become 6 | 1 = 7.
                    int updateChangedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                    TariffSelectionDialogScreenKt.DialogContent(state, primaryAction, secondaryAction, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                    TariffSelectionDialogScreenKt.DialogContent(state, primaryAction, secondaryAction, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
