/*
 * Renders the purchase-order-created screen from a view model in one of two ways, chosen by the
 * constructor. Kind 0 reads isProcessing from the view model's state flow, wraps three no-argument
 * view model methods as callbacks and draws PurchaseOrderCreatedContent. Kind 1 passes the view
 * model to PurchaseOrderCreatedScreen. Each callback object is reused from what composer.y returns
 * unless a rebuild is triggered for that view model.
 */
package sk.o2.radost.purchase.ordercreated.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class PurchaseOrderCreatedViewModelRenderer implements Function2 {
    /**
     * The one-argument constructor sets 0 and the two-argument one sets 1; any non-zero value runs
     * the default branch.
     */
    public final int kind;
    public final PurchaseOrderCreatedViewModel viewModel;

    public PurchaseOrderCreatedViewModelRenderer(PurchaseOrderCreatedViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The int argument is ignored; it only selects this overload, which sets kind 1.
     */
    public PurchaseOrderCreatedViewModelRenderer(PurchaseOrderCreatedViewModel viewModel, int unused) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // Content is drawn only when composer.q returns true for bit 0 of the flags and
                // for whether the low two bits differ from 2. For example, flags 0 give 0 and
                // true, while flags 2 give 0 and false. Otherwise composer.F runs.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped purchaseOrderCreatedViewModel = this.viewModel;
                    // Only isProcessing is taken from the current state; no other field of the
                    // state reaches the content.
                    boolean isProcessing = ((PurchaseOrderCreatedViewModel.State) SnapshotStateKt.a(purchaseOrderCreatedViewModel.stateFlow, composer).getValue()).isProcessing;
                    boolean changed = composer.A(purchaseOrderCreatedViewModel);
                    Object launchChat = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new reference is built and registered through composer.r only if
                    // composer.A returns true for the view model, or composer.y returned
                    // Composer.Companion.a. Otherwise the earlier object is used.
                    if (changed || launchChat == empty) {
                        // These are arity-0 references named by their method strings,
                        // launchChatClicked with the signature ()V, and likewise for the next two.
                        PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$1$1 purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$1$1 = new PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$1$1(0, purchaseOrderCreatedViewModel, PurchaseOrderCreatedViewModel.class, "launchChatClicked", "launchChatClicked()V", 0);
                        composer.r(purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$1$1);
                        launchChat = purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$1$1;
                    }
                    Function0 onLaunchChat = (Function0) (KFunction) launchChat;
                    boolean changed2 = composer.A(purchaseOrderCreatedViewModel);
                    Object confirmSimDelivered = composer.y();
                    if (changed2 || confirmSimDelivered == empty) {
                        PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$2$1 purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$2$1 = new PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$2$1(0, purchaseOrderCreatedViewModel, PurchaseOrderCreatedViewModel.class, "confirmSimDeliveredClicked", "confirmSimDeliveredClicked()V", 0);
                        composer.r(purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$2$1);
                        confirmSimDelivered = purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$2$1;
                    }
                    Function0 onConfirmSimDelivered = (Function0) (KFunction) confirmSimDelivered;
                    boolean changed3 = composer.A(purchaseOrderCreatedViewModel);
                    Object resendEmail = composer.y();
                    if (changed3 || resendEmail == empty) {
                        PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$3$1 purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$3$1 = new PurchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$3$1(0, purchaseOrderCreatedViewModel, PurchaseOrderCreatedViewModel.class, "resendEmailClicked", "resendEmailClicked()V", 0);
                        composer.r(purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$3$1);
                        resendEmail = purchaseOrderCreatedScreenKt$PurchaseOrderCreatedScreen$1$3$1;
                    }
                    // The arguments line up with PurchaseOrderCreatedContent's onPrimaryClick,
                    // onSecondaryClick and onTertiaryClick parameters. That makes launch chat the
                    // primary action, confirming SIM delivery the secondary, and resending the
                    // email the tertiary.
                    PurchaseOrderCreatedScreenKt.PurchaseOrderCreatedContent(isProcessing, onLaunchChat, onConfirmSimDelivered, (Function0) ((KFunction) resendEmail), composer, 0);
                } else {
                    composer.F();
                }
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags come from RecomposeScopeImplKt.a(1), a fixed value; the unboxed
                // flagsArg is not used.
                PurchaseOrderCreatedScreenKt.PurchaseOrderCreatedScreen(this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
