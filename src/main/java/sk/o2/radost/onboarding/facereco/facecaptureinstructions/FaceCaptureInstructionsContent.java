/*
 * Supplies the composable body of the face-capture instructions screen in one of two modes chosen
 * by constructor. Mode 0 reads isProcessing from the view model's current state. It wraps
 * continueClicked, privacyPolicyClicked and exitClicked as function references kept in the
 * composer, and passes all four values to
 * FaceCaptureInstructionsScreenKt.FaceCaptureInstructionsContent. Mode 1 calls
 * FaceCaptureInstructionsScreenKt.FaceCaptureInstructionsScreen with the view model.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class FaceCaptureInstructionsContent implements Function2 {
    public final FaceCaptureInstructionsViewModel viewModel;
    public final int kind;

    public FaceCaptureInstructionsContent(FaceCaptureInstructionsViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) changed;
        switch (this.kind) {
            case 0:
                // changed 3 passes 1 and true, and changed 2 passes 0 and false. In that case only
                // F is called on this path.
                if (composer2.q(i & 1, (i & 3) != 2)) {
                    BaseStatefulScoped viewModel = this.viewModel;
                    // The state is obtained from stateFlow through the composer on each run of
                    // this branch. Only its isProcessing flag reaches the content.
                    boolean isProcessing = ((FaceCaptureInstructionsViewModel.State) SnapshotStateKt.a(viewModel.stateFlow, composer2).getValue()).isProcessing;
                    boolean nextSlot = composer2.A(viewModel);
                    Object rememberedValue = composer2.y();
                    Object emptyValue = Composer.Companion.a;
                    // Here and in the two blocks below, a stored reference is replaced only when A
                    // returns true for viewModel or the slot holds Composer.Companion.a. Otherwise
                    // the object read from y is passed on unchanged.
                    if (nextSlot || rememberedValue == emptyValue) {
                        // continueClicked takes a String, hence arity 1 and the Function1 cast.
                        // privacyPolicyClicked and exitClicked take nothing and become Function0.
                        Object object = new FaceCaptureInstructionsScreenKt$FaceCaptureInstructionsScreen$1$1$1(1, viewModel, FaceCaptureInstructionsViewModel.class, "continueClicked", "continueClicked(Ljava/lang/String;)V", 0);
                        composer2.r(object);
                        rememberedValue = object;
                    }
                   Function1 function1 = (Function1) (KFunction) rememberedValue;
                    boolean rememberedValue2 = composer2.A(viewModel);
                    Object rememberedValue3 = composer2.y();
                    if (rememberedValue2 || rememberedValue3 == emptyValue) {
                        Object object2 = new FaceCaptureInstructionsScreenKt$FaceCaptureInstructionsScreen$1$2$1(0, viewModel, FaceCaptureInstructionsViewModel.class, "privacyPolicyClicked", "privacyPolicyClicked()V", 0);
                        composer2.r(object2);
                        rememberedValue3 = object2;
                    }
                    Function0 function02 = (Function0) (KFunction) rememberedValue3;
                    boolean rememberedValue4 = composer2.A(viewModel);
                    Object rememberedValue5 = composer2.y();
                    if (rememberedValue4 || rememberedValue5 == emptyValue) {
                        Object object3 = new FaceCaptureInstructionsScreenKt$FaceCaptureInstructionsScreen$1$3$1(0, viewModel, FaceCaptureInstructionsViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer2.r(object3);
                        rememberedValue5 = object3;
                    }
                    int i2 = 0;
                    // The content always receives flags of 0 from this branch.
                    FaceCaptureInstructionsScreenKt.FaceCaptureInstructionsContent(isProcessing, function1, function02, (Function0) (KFunction) rememberedValue5, composer2, i2);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                // A constant 1 goes into updateChangedFlags; the incoming flags i are ignored on
                // this path.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                FaceCaptureInstructionsScreenKt.FaceCaptureInstructionsScreen(this.viewModel, composer2, updatedChanged);
                return Unit.INSTANCE;
        }
    }

    public FaceCaptureInstructionsContent(FaceCaptureInstructionsViewModel viewModel, int i) {
        this.kind = 1;
        this.viewModel = viewModel;
    }
}
