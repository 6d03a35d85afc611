/*
 * Holds the arguments of one of four document-capture composable calls in two untyped fields and
 * replays that call when invoked. The variant picks both how primary and secondary are cast and
 * which function runs: 0 builds the capture screen body from view-model state and six view-model
 * callbacks, 1 asks the controller to render its content, 2 draws the toolbar, and any other value
 * draws the capturing-failed content. A variant only works with the constructor whose stored field
 * types match its casts.
 */
package sk.o2.radost.onboarding.facereco.documentcapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.EnvironmentConfigHolder;
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel;

public final class DocumentCaptureComposable implements Function2 {
    /**
     * Holds the view model for variants 0 and 1, the String passed to ScreenToolbar for variant 2,
     * and a Modifier for any other variant.
     */
    public final Object primary;
    /**
     * Holds the state for variant 0, the controller for variant 1, and a Function0 for variant 2
     * and above.
     */
    public final Object secondary;
    // Selects which composable body invoke() runs.
    public final int variant;

    /**
     * The first int is not stored; the second becomes the variant, so callers pass 2 for the
     * toolbar or a value other than 0, 1 or 2 for the failed content.
     */
    public DocumentCaptureComposable(Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.primary = obj;
        this.secondary = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                DocumentCaptureViewModel documentCaptureViewModel = (DocumentCaptureViewModel) this.primary;
                State state = (State) this.secondary;
                Composer composer = (Composer) composerObj;
                Number number = (Number) flagsObj;
                // The second argument is false only when the low two bits of flags equal 2, for
                // example flags 6 (binary 110).
                if (composer.q(number.intValue() & 1, (number.intValue() & 3) != 2)) {
                    DocumentCaptureViewModel.State state2 = (DocumentCaptureViewModel.State) state.getValue();
                    EnvironmentConfigHolder.getConfig();
                    boolean changed = composer.A(documentCaptureViewModel);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.getEmpty();
                    // Each of the six blocks builds a new view-model reference only when the
                    // change check on the view model is true or the slot value read just before is
                    // the empty sentinel, and otherwise reuses that slot value.
                    if (changed || remembered == empty) {
                        // Unlike the other five, this reference takes one argument: the leading 1
                        // matches the one-parameter descriptor ending in
                        // DocumentAutoCaptureResult, which is why it is cast to Function1 below.
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$1$1 documentCapturedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$1$1(1, documentCaptureViewModel, DocumentCaptureViewModel.class, "documentCaptured", "documentCaptured(Lcom/bribetra/dot/document/autocapture/DocumentAutoCaptureResult;)V", 0);
                        composer.r(documentCapturedRef);
                        remembered = documentCapturedRef;
                    }
                    // A reference of any other arity in this slot would fail the Function1 cast
                    // with ClassCastException.
                    Function1 kFunction = (Function1) (KFunction) remembered;
                    boolean changed2 = composer.A(documentCaptureViewModel);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$2$1 cameraPermissionDeniedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$2$1(0, documentCaptureViewModel, DocumentCaptureViewModel.class, "cameraPermissionDenied", "cameraPermissionDenied()V", 0);
                        composer.r(cameraPermissionDeniedRef);
                        remembered2 = cameraPermissionDeniedRef;
                    }
                    Function0 kFunction2 = (Function0) (KFunction) remembered2;
                    boolean changed3 = composer.A(documentCaptureViewModel);
                    Object remembered3 = composer.y();
                    if (changed3 || remembered3 == empty) {
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$3$1 flipDocumentHintClickedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$3$1(0, documentCaptureViewModel, DocumentCaptureViewModel.class, "flipDocumentHintClicked", "flipDocumentHintClicked()V", 0);
                        composer.r(flipDocumentHintClickedRef);
                        remembered3 = flipDocumentHintClickedRef;
                    }
                    Function0 kFunction3 = (Function0) (KFunction) remembered3;
                    boolean changed4 = composer.A(documentCaptureViewModel);
                    Object remembered4 = composer.y();
                    if (changed4 || remembered4 == empty) {
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$4$1 retryClickedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$4$1(0, documentCaptureViewModel, DocumentCaptureViewModel.class, "retryClicked", "retryClicked()V", 0);
                        composer.r(retryClickedRef);
                        remembered4 = retryClickedRef;
                    }
                    Function0 kFunction4 = (Function0) (KFunction) remembered4;
                    boolean changed5 = composer.A(documentCaptureViewModel);
                    Object remembered5 = composer.y();
                    if (changed5 || remembered5 == empty) {
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$5$1 dummyDocumentCapturedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$5$1(0, documentCaptureViewModel, DocumentCaptureViewModel.class, "dummyDocumentCaptured", "dummyDocumentCaptured()V", 0);
                        composer.r(dummyDocumentCapturedRef);
                        remembered5 = dummyDocumentCapturedRef;
                    }
                    Function0 kFunction5 = (Function0) (KFunction) remembered5;
                    boolean changed6 = composer.A(documentCaptureViewModel);
                    Object remembered6 = composer.y();
                    if (changed6 || remembered6 == empty) {
                        DocumentCaptureScreenKt$DocumentCaptureScreen$1$6$1 exitClickedRef = new DocumentCaptureScreenKt$DocumentCaptureScreen$1$6$1(0, documentCaptureViewModel, DocumentCaptureViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer.r(exitClickedRef);
                        remembered6 = exitClickedRef;
                    }
                    // Arguments are positional: state, a fixed false, then documentCaptured,
                    // cameraPermissionDenied, flipDocumentHintClicked, retryClicked,
                    // dummyDocumentCaptured and exitClicked; the trailing 0 is the changed-flags
                    // argument.
                    DocumentCaptureScreenKt.ScreenBody(state2, false, kFunction, kFunction2, kFunction3, kFunction4, kFunction5, (Function0) (KFunction) remembered6, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                // The controller sits in secondary and the view model in primary, matching how the
                // three-argument constructor stores them; flagsObj is ignored and
                // updateChangedFlags(1) is passed instead.
                DocumentCaptureController documentCaptureController = (DocumentCaptureController) this.secondary;
                DocumentCaptureViewModel documentCaptureViewModel2 = (DocumentCaptureViewModel) this.primary;
                Composer composer2 = (Composer) composerObj;
                documentCaptureController.renderContent(documentCaptureViewModel2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Variant 2 expects a String in primary and a Function0 in secondary, which only
                // the four-argument constructor can supply.
                String str = (String) this.primary;
                Function0 function0 = (Function0) this.secondary;
                Composer composer3 = (Composer) composerObj;
                DocumentCaptureScreenKt.ScreenToolbar(str, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0, 1 or 2 lands here, so primary must be a Modifier or
                // the cast throws ClassCastException.
                Modifier modifier = (Modifier) this.primary;
                Function0 function02 = (Function0) this.secondary;
                Composer composer4 = (Composer) composerObj;
                DocumentCaptureScreenKt.CapturingFailedContent(modifier, function02, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 0; the MutableState goes into secondary and is read only through the State
     * interface in invoke().
     */
    public DocumentCaptureComposable(DocumentCaptureViewModel documentCaptureViewModel, MutableState mutableState) {
        this.variant = 0;
        this.primary = documentCaptureViewModel;
        this.secondary = mutableState;
    }

    /**
     * The int argument is not stored; this overload always sets variant 1.
     */
    public DocumentCaptureComposable(DocumentCaptureController documentCaptureController, DocumentCaptureViewModel documentCaptureViewModel, int i) {
        this.variant = 1;
        this.secondary = documentCaptureController;
        this.primary = documentCaptureViewModel;
    }
}
