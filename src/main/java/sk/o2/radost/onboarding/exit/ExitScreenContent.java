/*
 * Re-invokes one of three composables with the same three callbacks and the stored flags: kind 0
 * calls ExitDialog, kind 1 calls PurchaseStartScreen, and any other kind calls
 * EsimManualInstallationLastStepScreen. The callbacks are passed by position, so each target
 * composable gives its own meaning to the first, second and third callback.
 */
package sk.o2.radost.onboarding.exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.purchase.start.PurchaseStartScreenKt;
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepScreenKt;

/**
 * Recomposition lambda for composables taking three callbacks; {@code kind} selects which composable is called.
 */
public final class ExitScreenContent implements Function2 {
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;
    /**
     * Flags captured at construction. invoke ORs in 1 before passing them through
     * RecomposeScopeImplKt.a, so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int changed;

    /**
     * The callbacks come first, then the flags, then the kind.
     */
    public ExitScreenContent(Function0 onConfirm, Function0 onCancel, Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only kind 0 and kind 1 are matched explicitly, so a negative or large kind also reaches
        // the last-step screen.
        switch (kind) {
            case 0:
                {
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    OnboardingExitDialogScreenKt.ExitDialog(onConfirm, onCancel, onBack, composer, updatedChanged);
                    break;
                }
            case 1:
                {
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    PurchaseStartScreenKt.PurchaseStartScreen(onConfirm, onCancel, onBack, composer, updatedChanged);
                    break;
                }
            default:
                {
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    EsimManualInstallationLastStepScreenKt.EsimManualInstallationLastStepScreen(onConfirm, onCancel, onBack, composer, updatedChanged);
                    break;
                }
        }
        // Every branch breaks to here, so each kind returns Unit.a.
        return Unit.a;
    }
}
