/*
 * Renders the biometric-check screen in one of two ways, chosen by which constructor was used.
 * Variant 0 takes the current value of the view model's stateFlow, builds five function references
 * bound to the view model (retry biometry, alternative purchase, continue, retry, exit), and
 * passes the state and these callbacks to BiometricCheckStateContent. Variant 1 hands the view
 * model to BiometricCheckScreen instead. Both variants return Unit to satisfy Function2.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class BiometricCheckComposable implements Function2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final BiometricCheckViewModel viewModel;

    /**
     * Fixes variant 0, the body that wires the state and callbacks itself.
     */
    public BiometricCheckComposable(BiometricCheckViewModel biometricCheckViewModel) {
        this.variant = 0;
        this.viewModel = biometricCheckViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Object exitFunction;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                Number number = (Number) flagsObj;
                // Both arguments come from the flags integer: flags 2 gives a low bit of 0 and a
                // false second argument, while flags 1 or 3 give true; when the call returns false
                // the else branch runs instead of the content.
                if (composer.q(number.intValue() & 1, (number.intValue() & 3) != 2)) {
                    BiometricCheckViewModel biometricCheckViewModel = this.viewModel;
                    // The stateFlow field is reached through the BaseStatefulScoped cast, and its
                    // value is taken once here and passed unchanged to the content below.
                    BiometricCheckViewModel.State value = (BiometricCheckViewModel.State) SnapshotStateKt.a(((BaseStatefulScoped) biometricCheckViewModel).stateFlow, composer).getValue();
                    boolean changed = composer.A(biometricCheckViewModel);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.getEmpty();
                    // A new reference is built only when the change check on the view model is
                    // true or the slot value read just above is the empty sentinel; otherwise that
                    // slot value is reused. The same pattern repeats for all five callbacks.
                    if (changed || remembered == empty) {
                        BiometricCheckScreenKt$BiometricCheckScreen$1$1$1 retryBiometryClickedRef = new BiometricCheckScreenKt$BiometricCheckScreen$1$1$1(0, biometricCheckViewModel, BiometricCheckViewModel.class, "retryBiometryClicked", "retryBiometryClicked()V", 0);
                        composer.r(retryBiometryClickedRef);
                        remembered = retryBiometryClickedRef;
                    }
                    // The double cast needs the remembered object to be both a KFunction and a
                    // Function0; anything else in that slot would throw ClassCastException.
                    Function0 kFunction = (Function0) (KFunction) remembered;
                    boolean changed2 = composer.A(biometricCheckViewModel);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        BiometricCheckScreenKt$BiometricCheckScreen$1$2$1 alternativePurchaseClickedRef = new BiometricCheckScreenKt$BiometricCheckScreen$1$2$1(0, biometricCheckViewModel, BiometricCheckViewModel.class, "alternativePurchaseClicked", "alternativePurchaseClicked()V", 0);
                        composer.r(alternativePurchaseClickedRef);
                        remembered2 = alternativePurchaseClickedRef;
                    }
                    Function0 kFunction2 = (Function0) (KFunction) remembered2;
                    boolean changed3 = composer.A(biometricCheckViewModel);
                    Object remembered3 = composer.y();
                    if (changed3 || remembered3 == empty) {
                        BiometricCheckScreenKt$BiometricCheckScreen$1$3$1 continueClickedRef = new BiometricCheckScreenKt$BiometricCheckScreen$1$3$1(0, biometricCheckViewModel, BiometricCheckViewModel.class, "continueClicked", "continueClicked()V", 0);
                        composer.r(continueClickedRef);
                        remembered3 = continueClickedRef;
                    }
                    Function0 kFunction3 = (Function0) (KFunction) remembered3;
                    boolean changed4 = composer.A(biometricCheckViewModel);
                    Object remembered4 = composer.y();
                    if (changed4 || remembered4 == empty) {
                        BiometricCheckScreenKt$BiometricCheckScreen$1$4$1 retryClickedRef = new BiometricCheckScreenKt$BiometricCheckScreen$1$4$1(0, biometricCheckViewModel, BiometricCheckViewModel.class, "retryClicked", "retryClicked()V", 0);
                        composer.r(retryClickedRef);
                        remembered4 = retryClickedRef;
                    }
                    Function0 kFunction4 = (Function0) (KFunction) remembered4;
                    boolean changed5 = composer.A(biometricCheckViewModel);
                    Object remembered5 = composer.y();
                    if (changed5 || remembered5 == empty) {
                        // This block assigns exitFunction in both branches, so the cast at the
                        // call site covers the new and the reused reference alike.
                        exitFunction = new BiometricCheckScreenKt$BiometricCheckScreen$1$5$1(0, biometricCheckViewModel, BiometricCheckViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer.r(exitFunction);
                    } else {
                        exitFunction = remembered5;
                    }
                    // Callbacks are positional: retry biometry, alternative purchase, continue,
                    // retry, exit; swapping two would bind a parameter to the wrong view-model
                    // method. The final 0 is the changed-flags argument.
                    BiometricCheckScreenKt.BiometricCheckStateContent(value, kFunction, kFunction2, kFunction3, kFunction4, (Function0) (KFunction) exitFunction, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // flagsObj is not read here; the flags passed on are updateChangedFlags(1).
                BiometricCheckScreenKt.BiometricCheckScreen(this.viewModel, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is never read; choosing this overload is what sets variant 1.
     */
    public BiometricCheckComposable(BiometricCheckViewModel biometricCheckViewModel, int i) {
        this.variant = 1;
        this.viewModel = biometricCheckViewModel;
    }
}
