/*
 * Restarts one of six composables that each take a single Function0 callback, picked by the kind
 * given at construction. Every branch casts p0 to Composer and builds the mask from the stored
 * changedFlags with bit 0 set. It then passes the callback and that mask to its target and returns
 * Unit.
 */
package sk.o2.radost.documenttypeselection.reasoning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.intro.ui.dialog.OnboardingInterruptedDialogScreenKt;
import sk.o2.radost.purchase.interruption.PurchaseStopShopScreenKt;
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogScreenKt;
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetScreenKt;
import sk.o2.radost.user.dashboard.composables.DashboardNotificationsKt;

// Recompose callback shared by several single-callback composables; kind selects which one is recomposed.
public final class ReasoningDialogContent implements Function2 {
    /**
     * 0 is the document capture info dialog, 1 the onboarding interrupted dialog content, 2 the
     * stop-shop layout, 3 the eSIM info dialog and 4 the eSIM not activated yet dialog; any other
     * value, negatives included, gives the yearly subscription expiration card.
     */
    public final int kind;
    public final Function0 callback;
    /**
     * Captured at construction and reused on each invoke, so repeated restarts pass the same mask;
     * with changedFlags 6, 6 | 1 is 7 before updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Argument order differs from field order: changedFlags comes first and kind second, so
     * swapping the two ints compiles but picks another composable.
     */
    public ReasoningDialogContent(int changedFlags, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int $changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // The value read from p1 is overwritten on the next line; the mask depends only on
                // changedFlags.
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                DocumentCaptureReasoningScreenKt.InfoDialog(this.callback, composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                OnboardingInterruptedDialogScreenKt.InterruptedDialogContent(this.callback, composer2, $changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                PurchaseStopShopScreenKt.StopShopLayout(this.callback, composer3, $changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                EsimInfoDialogScreenKt.InfoDialog(this.callback, composer4, $changed);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p0;
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                EsimNotActivatedYetScreenKt.EsimNotActivatedYetDialog(this.callback, composer5, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) p0;
                $changed = ((Integer) p1).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
                DashboardNotificationsKt.YearlySubscriptionExpirationCard(this.callback, composer6, $changed);
                return Unit.INSTANCE;
        }
    }
}
