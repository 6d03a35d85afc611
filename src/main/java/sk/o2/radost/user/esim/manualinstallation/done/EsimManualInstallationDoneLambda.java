/*
 * Renders the done screen of the eSIM manual installation as a Function2 that Compose invokes with
 * a Composer and changed flags. Built from a view model and a MutableState, it reads the PUK code
 * from the state's current value and draws EsimManualInstallationDoneBody with remembered
 * callbacks for copyPukClicked and finishEsimActivation. Built from the controller, it calls
 * renderScreen again with the same view model. Each constructor fixes the variant, and with it the
 * type that invoke casts target to.
 */
package sk.o2.radost.user.esim.manualinstallation.done;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.radost.ui.esim.manualinstallation.done.EsimManualInstallationDoneBodyKt;

public final class EsimManualInstallationDoneLambda implements Function2 {
    // 0: screen content, 1: controller render restart
    public final int variant;
    // Either the screen state or the controller, depending on variant
    public final Object target;
    public final EsimManualInstallationDoneViewModel viewModel;

    /**
     * Always selects the controller branch and keeps the view model so renderScreen can be called
     * again with it.
     */
    public EsimManualInstallationDoneLambda(EsimManualInstallationDoneController esimManualInstallationDoneController, EsimManualInstallationDoneViewModel esimManualInstallationDoneViewModel, int i) {
        this.variant = 1;
        this.target = esimManualInstallationDoneController;
        this.viewModel = esimManualInstallationDoneViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                State state = (State) this.target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Content is drawn only when composer.q returns true for the low flag bit and for
                // whether the two low bits differ from 2: flags 3 pass (1, true) and flags 2 pass
                // (0, false). Otherwise skipToGroupEnd runs and nothing is emitted.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    String str = ((EsimManualInstallationDoneViewModel.State) state.getValue()).pukCode;
                    EsimManualInstallationDoneViewModel esimManualInstallationDoneViewModel = this.viewModel;
                    // A new method reference is stored only when composer.A reports true for the
                    // view model or the remembered slot still holds Composer.Companion.a;
                    // otherwise the stored instance is reused. The copy and finish blocks read
                    // remembered slots in this order, so the order must stay the same between
                    // compositions.
                    boolean copyChanged = composer.A(esimManualInstallationDoneViewModel);
                    Object copyRemembered = composer.rememberedValue();
                    if (copyChanged || copyRemembered == Composer.Companion.a) {
                        copyRemembered = new EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$1$1(1, esimManualInstallationDoneViewModel, EsimManualInstallationDoneViewModel.class, "copyPukClicked", "copyPukClicked(Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(copyRemembered);
                    }
                    Function1 function1 = (Function1) ((KFunction) copyRemembered);
                    boolean finishChanged = composer.A(esimManualInstallationDoneViewModel);
                    Object finishRemembered = composer.rememberedValue();
                    if (finishChanged || finishRemembered == Composer.Companion.a) {
                        finishRemembered = new EsimManualInstallationDoneScreenKt$EsimManualInstallationDoneScreen$1$2$1(0, esimManualInstallationDoneViewModel, EsimManualInstallationDoneViewModel.class, "finishEsimActivation", "finishEsimActivation()V", 0);
                        composer.updateRememberedValue(finishRemembered);
                    }
                    // The copy callback is a Function1 because the copyPukClicked descriptor takes
                    // a String, while finishEsimActivation takes no argument and is passed as a
                    // Function0.
                    EsimManualInstallationDoneBodyKt.EsimManualInstallationDoneBody(str, false, function1, (Function0) ((KFunction) finishRemembered), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                EsimManualInstallationDoneController esimManualInstallationDoneController = (EsimManualInstallationDoneController) this.target;
                // The flags in obj2 are not read; renderScreen always gets updateChangedFlags(1).
                esimManualInstallationDoneController.renderScreen(this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the screen-content branch and keeps the state holder whose value supplies the
     * PUK code.
     */
    public EsimManualInstallationDoneLambda(EsimManualInstallationDoneViewModel esimManualInstallationDoneViewModel, MutableState mutableState) {
        this.variant = 0;
        this.viewModel = esimManualInstallationDoneViewModel;
        this.target = mutableState;
    }
}
