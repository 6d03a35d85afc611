/*
 * Supplies the body of the contact-data screen as a two-argument function of a Composer and an int
 * flag value, with kind choosing the behaviour. With kind 0 it reads the current State from the
 * view model's stateFlow through SnapshotStateKt.a. It then obtains four callbacks bound to the
 * view model's msisdnChanged, emailChanged, registerEmailClicked and backClicked, and hands the
 * state and callbacks to ContactDataScreenKt.ContactDataContent. With kind 1 it calls
 * ContactDataScreenKt.ContactDataScreen again for the same view model. The view model is the only
 * value both branches use.
 */
package sk.o2.radost.purchase.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class ContactDataScreenContent implements Function2 {
    /**
     * 0 takes the rendering branch and any other value the restart branch; only the constructors
     * set it, so it is fixed for each instance.
     */
    public final int kind;
    public final ContactDataViewModel viewModel;

    public ContactDataScreenContent(ContactDataViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    public ContactDataScreenContent(ContactDataViewModel viewModel, int marker) {
        // The int only selects this overload, which builds the recompose lambda.
        this.kind = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        ContactDataViewModel contactDataViewModel = this.viewModel;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArgument;
                int intValue = ((Number) flagsArgument).intValue();
                // The second argument is false only when the low two flag bits equal 2: flags 2
                // gives (2 & 1) = 0 and false, while flags 3 gives 1 and true. When q returns
                // false, no callback is built and F is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    ContactDataViewModel.State state = (ContactDataViewModel.State) SnapshotStateKt.a(((BaseStatefulScoped) contactDataViewModel).stateFlow, composer).getValue();
                    boolean msisdnStale = composer.A(contactDataViewModel);
                    Object msisdnCallback = composer.y();
                    // A callback is rebuilt only if A returns true for the view model or y returns
                    // Composer.Companion.a; otherwise the object y returned is kept, so the cast
                    // below relies on r having been given a Function1 here.
                    if (msisdnStale || msisdnCallback == Composer.Companion.a) {
                        // The leading 1 matches the single String parameter in the signature
                        // string, which is why the result can be cast to Function1.
                        msisdnCallback = new ContactDataScreenKt$ContactDataScreen$1$1$1(1, contactDataViewModel, ContactDataViewModel.class, "msisdnChanged", "msisdnChanged(Ljava/lang/String;)V", 0);
                        composer.r(msisdnCallback);
                    }
                    Function1 onMsisdnChanged = (Function1) (KFunction) msisdnCallback;
                    boolean emailStale = composer.A(contactDataViewModel);
                    Object emailCallback = composer.y();
                    if (emailStale || emailCallback == Composer.Companion.a) {
                        emailCallback = new ContactDataScreenKt$ContactDataScreen$1$2$1(1, contactDataViewModel, ContactDataViewModel.class, "emailChanged", "emailChanged(Ljava/lang/String;)V", 0);
                        composer.r(emailCallback);
                    }
                    Function1 onEmailChanged = (Function1) (KFunction) emailCallback;
                    boolean registerStale = composer.A(contactDataViewModel);
                    Object registerCallback = composer.y();
                    if (registerStale || registerCallback == Composer.Companion.a) {
                        // Uses 2 because registerEmailClicked takes two Strings, so this callback
                        // is cast to Function2 rather than Function1.
                        registerCallback = new ContactDataScreenKt$ContactDataScreen$1$3$1(2, contactDataViewModel, ContactDataViewModel.class, "registerEmailClicked", "registerEmailClicked(Ljava/lang/String;Ljava/lang/String;)V", 0);
                        composer.r(registerCallback);
                    }
                    Function2 onRegisterEmailClicked = (Function2) (KFunction) registerCallback;
                    boolean backStale = composer.A(contactDataViewModel);
                    Object backCallback = composer.y();
                    if (backStale || backCallback == Composer.Companion.a) {
                        backCallback = new ContactDataScreenKt$ContactDataScreen$1$4$1(0, contactDataViewModel, ContactDataViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backCallback);
                    }
                    // The trailing 0 is the flags value passed to ContactDataContent, whatever
                    // intValue was.
                    ContactDataScreenKt.ContactDataContent(state, onMsisdnChanged, onEmailChanged, onRegisterEmailClicked, (Function0) (KFunction) backCallback, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                // Re-invokes the screen when its recompose scope restarts.
                Composer recomposeComposer = (Composer) composerArgument;
                ((Number) flagsArgument).intValue();
                // The incoming flags are unboxed and then dropped, which still throws if
                // flagsArgument is null or not a Number; the value passed on comes from
                // RecomposeScopeImplKt.a(1) alone.
                int updatedFlags = RecomposeScopeImplKt.a(1);
                ContactDataScreenKt.ContactDataScreen(contactDataViewModel, recomposeComposer, updatedFlags);
                return Unit.a;
        }
    }
}
