/*
 * Compose lambda with two modes for the document type selection screen; the constructor used fixes
 * the kind. Kind 0 holds a state holder as its target. It reads the current view model State,
 * builds six function references to the view model's click handlers and passes them with the state
 * to DocumentTypeSelectionContent. Kind 1 holds the controller as its target and delegates to
 * renderScreen with the view model. The target field is typed Object and is cast according to
 * kind.
 */
package sk.o2.radost.documenttypeselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class DocumentTypeSelectionComposable implements Function2 {
    /**
     * 0 means target is a State holder and 1 means it is a DocumentTypeSelectionController; only
     * the constructors set it.
     */
    public final int kind;
    public final Object target;
    public final DocumentTypeSelectionViewModel viewModel;

    // The int argument only distinguishes this constructor from the other one
    public DocumentTypeSelectionComposable(DocumentTypeSelectionController target, DocumentTypeSelectionViewModel viewModel, int i) {
        // Controller mode: target is cast back to DocumentTypeSelectionController in the default
        // branch.
        this.kind = 1;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    State stateHolder = (State) this.target;
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // The test uses the low bits of the second invoke argument: it passes intValue
                    // & 1 and whether intValue & 3 differs from 2. For example, 2 gives (0, false)
                    // and 3 gives (1, true). When composer.q returns false, the else branch calls
                    // composer.F and no content is built.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        DocumentTypeSelectionViewModel.State state = (DocumentTypeSelectionViewModel.State) stateHolder.getValue();
                        DocumentTypeSelectionViewModel viewModel = this.viewModel;
                        boolean changed = composer.A(viewModel);
                        Object y = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference is built only when composer.A reports true for the view
                        // model or composer.y returns the Composer.Companion.a marker. Otherwise
                        // the stored reference is reused. Each new one is handed to composer.r.
                        if (changed || y == empty) {
                            // The descriptor countryClicked()V names a no-argument method, which
                            // matches the later cast to Function0; the other five references
                            // follow the same pattern.
                            y = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$1$1(0, viewModel, DocumentTypeSelectionViewModel.class, "countryClicked", "countryClicked()V", 0);
                            composer.r(y);
                        }
                        KFunction<Unit> function1 = (KFunction) y;
                        boolean changed2 = composer.A(viewModel);
                        Object y2 = composer.y();
                        if (changed2 || y2 == empty) {
                            y2 = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$2$1(0, viewModel, DocumentTypeSelectionViewModel.class, "documentTypeClicked", "documentTypeClicked()V", 0);
                            composer.r(y2);
                        }
                        KFunction<Unit> function12 = (KFunction) y2;
                        boolean changed3 = composer.A(viewModel);
                        Object y3 = composer.y();
                        if (changed3 || y3 == empty) {
                            y3 = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$3$1(0, viewModel, DocumentTypeSelectionViewModel.class, "continueClicked", "continueClicked()V", 0);
                            composer.r(y3);
                        }
                        KFunction<Unit> function13 = (KFunction) y3;
                        boolean changed4 = composer.A(viewModel);
                        Object y4 = composer.y();
                        if (changed4 || y4 == empty) {
                            y4 = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$4$1(0, viewModel, DocumentTypeSelectionViewModel.class, "alternativeFlowClicked", "alternativeFlowClicked()V", 0);
                            composer.r(y4);
                        }
                        KFunction<Unit> function14 = (KFunction) y4;
                        boolean changed5 = composer.A(viewModel);
                        Object y5 = composer.y();
                        if (changed5 || y5 == empty) {
                            y5 = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$5$1(0, viewModel, DocumentTypeSelectionViewModel.class, "reasoningClicked", "reasoningClicked()V", 0);
                            composer.r(y5);
                        }
                        KFunction<Unit> function15 = (KFunction) y5;
                        boolean changed6 = composer.A(viewModel);
                        Object y6 = composer.y();
                        if (changed6 || y6 == empty) {
                            y6 = new DocumentTypeSelectionScreenKt$DocumentTypeSelectionScreen$1$6$1(0, viewModel, DocumentTypeSelectionViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(y6);
                        }
                        // Handlers go in the fixed order country, document type, continue,
                        // alternative flow, reasoning, back, and 0 is passed as the final int.
                        // Swapping any two would wire a control to the wrong view model method.
                        DocumentTypeSelectionScreenKt.DocumentTypeSelectionContent(state, (Function0) function1, (Function0) function12, (Function0) function13, (Function0) function14, (Function0) function15, (Function0) (KFunction) y6, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1 unboxes the incoming flags but ignores them, passing
                    // RecomposeScopeImplKt.a(1) to renderScreen instead.
                    DocumentTypeSelectionController controller = (DocumentTypeSelectionController) this.target;
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    int a = RecomposeScopeImplKt.a(1);
                    controller.renderScreen(this.viewModel, composer2, a);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 0 constructor: the MutableState becomes target and is read through getValue on each
     * invocation.
     */
    public DocumentTypeSelectionComposable(DocumentTypeSelectionViewModel viewModel, MutableState target) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.target = target;
    }
}
