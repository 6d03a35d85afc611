/*
 * Renders the email verification screen from a view model in one of two ways, chosen by the
 * constructor. Kind 0 reads the view model's state flow, wraps three view model methods as
 * callbacks and draws VerifyEmailForm. Kind 1 hands the whole view model to
 * PurchaseOrderCreatedVerifyEmailScreen. Each callback object is reused from what composer.y
 * returns unless a rebuild is triggered for that view model.
 */
package sk.o2.radost.purchase.ordercreated.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class PurchaseOrderCreatedVerifyEmailRenderer implements Function2 {
    /**
     * The single-argument constructor sets 0 and the two-argument one sets 1; in invoke, any value
     * other than 0 takes the default branch.
     */
    public final int kind;
    public final PurchaseOrderCreatedVerifyEmailViewModel viewModel;

    public PurchaseOrderCreatedVerifyEmailRenderer(PurchaseOrderCreatedVerifyEmailViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The int argument is ignored; it only selects this overload, which sets kind 1.
     */
    public PurchaseOrderCreatedVerifyEmailRenderer(PurchaseOrderCreatedVerifyEmailViewModel viewModel, int unused) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // The form is drawn only when composer.q returns true. Its arguments are bit 0 of
                // the flags and whether the low two bits differ from 2: flags 2 give 0 and false,
                // while flags 3 give 1 and true. When it returns false, composer.F is called
                // instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped purchaseOrderCreatedVerifyEmailViewModel = this.viewModel;
                    PurchaseOrderCreatedVerifyEmailViewModel.State state = (PurchaseOrderCreatedVerifyEmailViewModel.State) SnapshotStateKt.a(purchaseOrderCreatedVerifyEmailViewModel.stateFlow, composer).getValue();
                    boolean changed = composer.A(purchaseOrderCreatedVerifyEmailViewModel);
                    Object emailChanged = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new reference is built and passed to composer.r only when composer.A
                    // returns true for the view model, or when composer.y returned the same object
                    // as Composer.Companion.a. Otherwise the object from composer.y is used as the
                    // callback unchanged.
                    if (changed || emailChanged == empty) {
                        // This reference has arity 1 and the signature emailChanged(String), so
                        // the form calls it with the edited text. The other two references have
                        // arity 0 and take no argument.
                        PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$1$1 purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$1$1 = new PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$1$1(1, purchaseOrderCreatedVerifyEmailViewModel, PurchaseOrderCreatedVerifyEmailViewModel.class, "emailChanged", "emailChanged(Ljava/lang/String;)V", 0);
                        composer.r(purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$1$1);
                        emailChanged = purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$1$1;
                    }
                    // The reused object must be a function reference of the right arity, or this
                    // cast throws.
                    Function1 onEmailChanged = (Function1) (KFunction) emailChanged;
                    boolean changed2 = composer.A(purchaseOrderCreatedVerifyEmailViewModel);
                    Object updateEmail = composer.y();
                    if (changed2 || updateEmail == empty) {
                        PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$2$1 purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$2$1 = new PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$2$1(0, purchaseOrderCreatedVerifyEmailViewModel, PurchaseOrderCreatedVerifyEmailViewModel.class, "updateEmail", "updateEmail()V", 0);
                        composer.r(purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$2$1);
                        updateEmail = purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$2$1;
                    }
                    Function0 onUpdateEmail = (Function0) (KFunction) updateEmail;
                    boolean changed3 = composer.A(purchaseOrderCreatedVerifyEmailViewModel);
                    Object back = composer.y();
                    if (changed3 || back == empty) {
                        PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$3$1 purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$3$1 = new PurchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$3$1(0, purchaseOrderCreatedVerifyEmailViewModel, PurchaseOrderCreatedVerifyEmailViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$3$1);
                        back = purchaseOrderCreatedVerifyEmailScreenKt$PurchaseOrderCreatedVerifyEmailScreen$1$3$1;
                    }
                    // The form receives the state and then three callbacks in this order: email
                    // change, update email, back. It is called with 0 as its flags.
                    PurchaseOrderCreatedVerifyEmailScreenKt.VerifyEmailForm(state, onEmailChanged, onUpdateEmail, (Function0) ((KFunction) back), composer, 0);
                } else {
                    composer.F();
                }
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags passed are RecomposeScopeImplKt.a(1), a fixed value not taken from
                // flagsArg; flagsArg is unboxed but its value is ignored.
                PurchaseOrderCreatedVerifyEmailScreenKt.PurchaseOrderCreatedVerifyEmailScreen(this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
