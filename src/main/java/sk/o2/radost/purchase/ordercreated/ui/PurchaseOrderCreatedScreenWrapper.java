/*
 * Stores the arguments of one composable call so that it can be replayed as a Function2 taking a
 * Composer and an Integer. Kind 0 runs PurchaseOrderCreatedContent, and any other kind runs
 * letsGoBody. Both get the same isProcessing flag and the same three callbacks in primary,
 * secondary, tertiary order, plus a value derived from changed.
 */
package sk.o2.radost.purchase.ordercreated.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.purchase.start.LetsGoBodyKt;

public final class PurchaseOrderCreatedScreenWrapper implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;

    /**
     * These are flags from the original call. Invoke sets their lowest bit before passing them to
     * RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public final boolean isProcessing;
    public final int kind;

    public PurchaseOrderCreatedScreenWrapper(boolean isProcessing, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, int changed, int kind) {
        this.kind = kind;
        this.isProcessing = isProcessing;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PurchaseOrderCreatedScreenKt.PurchaseOrderCreatedContent(this.isProcessing, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LetsGoBodyKt.letsGoBody(this.isProcessing, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, composer2, RecomposeScopeImplKt.a(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
