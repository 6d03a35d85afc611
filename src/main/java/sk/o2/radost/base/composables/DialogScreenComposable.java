/*
 * Replays one of eleven screen composables, all of which take the same arguments: two Function0
 * callbacks, the composer and one flag word. kind selects the target at invoke time. Values 0 to 9
 * each map to one function. Any other value, negatives included, falls to the default branch and
 * runs RequestNetworkBenchmarkingScreenKt.ScreenBody. Every branch builds its flags the same way,
 * as updateChangedFlags(changed | 1), so the branches differ only in the function they call.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.base.ui.systempermissions.SystemPermissionDeniedDialogScreenKt;
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogScreenKt;
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededScreenKt;
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.LivenessCheckInstructionsScreenKt;
import sk.o2.radost.order.barcodescanner.BarcodeScannerInstructionsScreenKt;
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionScreenKt;
import sk.o2.radost.settings.extrasim.ExtraSimScreenKt;
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogScreenKt;
import sk.o2.radost.ui.esim.failed.EsimInstallFailedScreenKt;
import sk.o2.radost.user.dashboard.networkbenchmarker.RequestNetworkBenchmarkingScreenKt;

/**
 * Every field is final and kind is set only in the constructor, so a given instance always replays
 * the same screen.
 */
public final class DialogScreenComposable implements Function2 {
    // selects which two-callback screen composable is restarted
    public final int kind;
    /**
     * Passed as the first callback argument to each target, with onConfirm second. Both are
     * Function0, so a swap would compile without error.
     */
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changed;

    /**
     * The parameter order is changed, kind, then the two callbacks. Both leading parameters are
     * int, so passing kind first would still compile and select the wrong target.
     */
    public DialogScreenComposable(int changed, int kind, Function0 onDismiss, Function0 onConfirm) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, kind 3 runs AttemptsExceededLayout, while kind 10 or kind -1 reaches the
        // default branch and runs ScreenBody.
        switch (kind) {
            case 0:
                ((Number) changedArg).intValue();
                // This branch targets a toolbar navigation function rather than a dialog screen,
                // but with the same argument shape.
                CurvedCenterProgressToolbarKt.toolbarNavigation(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                ((Number) changedArg).intValue();
                SystemPermissionDeniedDialogScreenKt.PermissionDeniedDialog(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((Number) changedArg).intValue();
                RetailSimOnboardingDialogScreenKt.RetailSimOnboardingDialogContent(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ((Number) changedArg).intValue();
                AttemptsExceededScreenKt.AttemptsExceededLayout(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                ((Number) changedArg).intValue();
                LivenessCheckInstructionsScreenKt.buildInstructionsContent(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                ((Number) changedArg).intValue();
                // Barcode scanner instructions use the same two-callback shape as the liveness
                // instructions in case 4.
                BarcodeScannerInstructionsScreenKt.BarcodeScannerInstructionsContent(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                ((Number) changedArg).intValue();
                PurchaseOrderExecutionScreenKt.ActionButtons(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 7:
                ((Number) changedArg).intValue();
                ExtraSimScreenKt.extraSimSurface(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 8:
                ((Number) changedArg).intValue();
                EsimNotEligibleDialogScreenKt.EsimNotEligibleDialog(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 9:
                ((Number) changedArg).intValue();
                EsimInstallFailedScreenKt.EsimInstallFailedContent(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Catches every kind outside 0 to 9, so an unexpected value still renders a screen
            // instead of throwing.
            default:
                ((Number) changedArg).intValue();
                RequestNetworkBenchmarkingScreenKt.ScreenBody(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
