/*
 * Serves as the Compose content lambda for the document type options screen. Kind 0 reads the view
 * model's current State, keeps two callbacks that forward to documentTypeSelected and backClicked,
 * and hands all three to DocumentTypeList. Kind 1 re-enters DocumentTypeOptionsScreen with the
 * same view model. The constructor used sets the kind, and every call returns Unit.
 */
package sk.o2.radost.documenttypeselection.documenttype;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.scoped.BaseStatefulScoped;

// Kind 0 renders the document type list, kind 1 recomposes the whole options screen.
public final class DocumentTypeOptionsComposable implements Function2 {
    public final int kind;
    public final DocumentTypeOptionsViewModel viewModel;

    public DocumentTypeOptionsComposable(DocumentTypeOptionsViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    /**
     * The int argument only tells this overload apart from the other one; it always sets kind 1.
     */
    public DocumentTypeOptionsComposable(DocumentTypeOptionsViewModel viewModel, int i) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                {
                    int flags = changed;
                    // The two values passed depend only on the low two bits of changed: for 2 they
                    // are 0 and false, for 3 they are 1 and true, and for 0 they are 0 and true.
                    if (composer.q(flags & 1, (flags & 3) != 2)) {
                        BaseStatefulScoped viewModel = this.viewModel;
                        DocumentTypeOptionsViewModel.State value = (DocumentTypeOptionsViewModel.State) SnapshotStateKt.a(viewModel.stateFlow,
                                composer).getValue();
                        // Remembered function references are recreated only when the view model changes.
                        boolean itemClickChanged = composer.A(viewModel);
                        Object rememberedItemClick = composer.y();
                        Object empty = Composer.Companion.a;
                        if (itemClickChanged || rememberedItemClick == empty) {
                            // The leading 1 matches the single DocumentType parameter of
                            // documentTypeSelected, and the result is used as a Function1 below;
                            // the back reference uses 0 and is used as a Function0.
                            DocumentTypeOptionsScreenKt$DocumentTypeOptionsScreen$1$1$1 reference = new DocumentTypeOptionsScreenKt$DocumentTypeOptionsScreen$1$1$1(1,
                                    viewModel, DocumentTypeOptionsViewModel.class, "documentTypeSelected",
                                    "documentTypeSelected(Lsk/o2/facereco/DocumentType;)V", 0);
                            composer.r(reference);
                            rememberedItemClick = reference;
                        }
                        Function1 onItemClick = (Function1) rememberedItemClick;
                        boolean backClickChanged = composer.A(viewModel);
                        Object onBackClick = composer.y();
                        if (backClickChanged || onBackClick == empty) {
                            onBackClick = new DocumentTypeOptionsScreenKt$DocumentTypeOptionsScreen$1$2$1(0, viewModel,
                                    DocumentTypeOptionsViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(onBackClick);
                        }
                        // Passes 0 as the changed mask rather than deriving one from changed.
                        DocumentTypeOptionsScreenKt.DocumentTypeList(value, onItemClick, (Function0) onBackClick, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for kind 1; the incoming changed value is not consulted, and the
                    // mask is always updateChangedFlags(1).
                    DocumentTypeOptionsScreenKt.DocumentTypeOptionsScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
