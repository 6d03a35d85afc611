/*
 * Runs the document type screen in one of two ways when called with a composer and a change value.
 * Mode 0 reads the view model's state from its stateFlow and builds two callbacks bound to the
 * view model, one for a chosen IdDocumentItem and one for back. It passes both to
 * DocumentTypeContent. Mode 1 hands the view model to DocumentTypeScreen. Both branches return
 * Unit.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class DocumentTypeScreenLambda implements Function2 {
    /**
     * Set to 0 by the one-argument constructor and 1 by the two-argument one; invoke treats every
     * non-zero value as the screen case.
     */
    public final int mode;
    public final DocumentTypeViewModel viewModel;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int currentMode = this.mode;
        DocumentTypeViewModel documentTypeViewModel = this.viewModel;
        // The composer is cast before the switch because both branches use it.
        Composer composer = (Composer) composerObject;
        switch (currentMode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Same test as the other screens: the second argument is false when changed & 3
                // equals 2 (for example changed = 2), and the else branch then calls composer.F().
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    DocumentTypeViewModel.State value = (DocumentTypeViewModel.State) SnapshotStateKt.a(documentTypeViewModel.stateFlow, composer).getValue();
                    // Each callback reference is remembered and recreated only when the view model changes
                    boolean viewModelChanged = composer.A(documentTypeViewModel);
                    Object onDocumentTypeSelected = composer.y();
                    Object empty = Composer.Companion.a;
                    if (viewModelChanged || onDocumentTypeSelected == empty) {
                        // The leading 1 matches the single IdDocumentItem parameter in the
                        // descriptor; the back reference below passes 0.
                        onDocumentTypeSelected = new DocumentTypeScreenKt$DocumentTypeScreen$1$1$1(1, documentTypeViewModel, DocumentTypeViewModel.class, "documentTypeSelected", "documentTypeSelected(Lsk/o2/radost/onboarding/iddocument/IdDocumentItem;)V", 0);
                        composer.r(onDocumentTypeSelected);
                    }
                    viewModelChanged = composer.A(documentTypeViewModel);
                    Object onBackClick = composer.y();
                    if (viewModelChanged || onBackClick == empty) {
                        onBackClick = new DocumentTypeScreenKt$DocumentTypeScreen$1$2$1(0, documentTypeViewModel, DocumentTypeViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBackClick);
                    }
                    DocumentTypeScreenKt.DocumentTypeContent(value, (Function1) (KFunction) onDocumentTypeSelected, (Function0) (KFunction) onBackClick, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                DocumentTypeScreenKt.DocumentTypeScreen(documentTypeViewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public DocumentTypeScreenLambda(DocumentTypeViewModel documentTypeViewModel) {
        this.mode = 0;
        this.viewModel = documentTypeViewModel;
    }

    /**
     * The int i is not stored; this constructor only selects mode 1.
     */
    public DocumentTypeScreenLambda(DocumentTypeViewModel documentTypeViewModel, int i) {
        this.mode = 1;
        this.viewModel = documentTypeViewModel;
    }
}
