/*
 * Supplies the composable body of the face-capture screen in one of two modes, fixed by which
 * constructor is used. Mode 0 reads the current FaceCaptureViewModel.State from a MutableState and
 * wraps five view-model methods as function references that are kept in the composer. It then
 * hands the state and callbacks to FaceCaptureScreenKt.ScreenBody. Mode 1 calls
 * FaceCaptureController.Content with the view model instead. The state field's type depends on
 * kind, so the two are always set together.
 */
package sk.o2.radost.onboarding.facereco.facecapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.EnvironmentConfigHolder;
import sk.o2.facereco.facecapture.FaceCaptureViewModel;

public final class FaceCaptureScreenLambda implements Function2 {

    public final int kind;
    /**
     * Holds a MutableState when kind is 0 and a FaceCaptureController when kind is 1. invoke casts
     * it to match, so any other pairing would fail with ClassCastException.
     */
    public final Object state;
    public final FaceCaptureViewModel viewModel;

    public FaceCaptureScreenLambda(FaceCaptureViewModel viewModel, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) changed;
        switch (this.kind) {
            case 0:
                // Worked values: changed 3 gives arguments 1 and true, and changed 2 gives 0 and
                // false. When the check is false, the else branch calls F instead of building the
                // screen.
                if (composer2.q(i & 1, (i & 3) != 2)) {
                    FaceCaptureViewModel.State value = (FaceCaptureViewModel.State) ((State) this.state).getValue();
                    EnvironmentConfigHolder.getEnvironmentConfig();
                    FaceCaptureViewModel viewModel = this.viewModel;
                    boolean nextSlot = composer2.A(viewModel);
                    Object rememberedValue = composer2.y();
                    Object emptyValue = Composer.Companion.a;
                    // A new reference is created and passed to r only when A returns true for
                    // viewModel or the slot holds the marker Composer.Companion.a. Otherwise the
                    // object read from y is reused as is. The same check repeats for each of the
                    // five callbacks, in the same order on every run.
                    if (nextSlot || rememberedValue == emptyValue) {
                        // faceCaptured is the only one of the five methods that takes an argument.
                        // So it is built with arity 1 and cast to Function1, while the other four
                        // use arity 0 and Function0.
                        Object object = new FaceCaptureScreenKt$FaceCaptureScreen$1$1$1(1, viewModel, FaceCaptureViewModel.class, "faceCaptured", "faceCaptured(Lcom/bribetra/dot/face/autocapture/FaceAutoCaptureResult;)V", 0);
                        composer2.r(object);
                        rememberedValue = object;
                    }
                    Function1 function1 = (Function1) (KFunction) rememberedValue;
                    boolean rememberedValue2 = composer2.A(viewModel);
                    Object rememberedValue3 = composer2.y();
                    if (rememberedValue2 || rememberedValue3 == emptyValue) {
                        Object object2 = new FaceCaptureScreenKt$FaceCaptureScreen$1$2$1(0, viewModel, FaceCaptureViewModel.class, "cameraPermissionDenied", "cameraPermissionDenied()V", 0);
                        composer2.r(object2);
                        rememberedValue3 = object2;
                    }
                    Function0 function02 = (Function0) (KFunction) rememberedValue3;
                    boolean rememberedValue4 = composer2.A(viewModel);
                    Object rememberedValue5 = composer2.y();
                    if (rememberedValue4 || rememberedValue5 == emptyValue) {
                        Object object3 = new FaceCaptureScreenKt$FaceCaptureScreen$1$3$1(0, viewModel, FaceCaptureViewModel.class, "retryClicked", "retryClicked()V", 0);
                        composer2.r(object3);
                        rememberedValue5 = object3;
                    }
                    Function0 function03 = (Function0) (KFunction) rememberedValue5;
                    boolean rememberedValue6 = composer2.A(viewModel);
                    Object rememberedValue7 = composer2.y();
                    if (rememberedValue6 || rememberedValue7 == emptyValue) {
                        Object object4 = new FaceCaptureScreenKt$FaceCaptureScreen$1$4$1(0, viewModel, FaceCaptureViewModel.class, "dummyFaceCaptured", "dummyFaceCaptured()V", 0);
                        composer2.r(object4);
                        rememberedValue7 = object4;
                    }
                    Function0 function04 = (Function0) (KFunction) rememberedValue7;
                    boolean rememberedValue8 = composer2.A(viewModel);
                    Object rememberedValue9 = composer2.y();
                    if (rememberedValue8 || rememberedValue9 == emptyValue) {
                        Object object5 = new FaceCaptureScreenKt$FaceCaptureScreen$1$5$1(0, viewModel, FaceCaptureViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer2.r(object5);
                        rememberedValue9 = object5;
                    }
                    // The second argument is always false on this path and the flags are 0.
                    FaceCaptureScreenKt.ScreenBody(value, false, function1, function02, function03, function04, (Function0) (KFunction) rememberedValue9, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                // Relies on the second constructor, which stores the controller in state.
                FaceCaptureController controller = (FaceCaptureController) this.state;
                // A fixed 1 goes through updateChangedFlags; the incoming flags i are not used on
                // this path.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                controller.Content(this.viewModel, composer2, updatedChanged);
                return Unit.INSTANCE;
        }
    }

    public FaceCaptureScreenLambda(FaceCaptureController controller, FaceCaptureViewModel viewModel, int i) {
        this.kind = 1;
        this.state = controller;
        this.viewModel = viewModel;
    }
}
