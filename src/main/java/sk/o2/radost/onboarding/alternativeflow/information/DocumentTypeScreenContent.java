/*
 * Recomposition lambda for the document type list: each call casts its first argument to a
 * Composer, reads and drops the int second argument, and renders
 * DocumentTypeScreenKt.DocumentTypeList with the held state, selection callback and back callback.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DocumentTypeScreenContent implements Function2 {
    // Selects the call site this recompose lambda was created for; all variants render the same list.
    public final int variant;
    /**
     * Captured when the lambda is built and handed unchanged to every rerun.
     */
    public final DocumentTypeViewModel.State state;
    /**
     * Passed through to DocumentTypeList as its selection callback; this class never calls it
     * itself.
     */
    public final Function1 onSelected;
    public final Function0 onBack;

    public DocumentTypeScreenContent(DocumentTypeViewModel.State state, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.onSelected = function1;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches do the same thing, so the variant value only tells call sites apart
        // and never changes what is drawn.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags come from the constant 1, not from the incoming int, so the caller's
                // bits have no effect on a rerun.
                int iA = RecomposeScopeImplKt.a(1);
                DocumentTypeScreenKt.DocumentTypeList(this.state, this.onSelected, this.onBack, composer, iA);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA2 = RecomposeScopeImplKt.a(1);
                DocumentTypeScreenKt.DocumentTypeList(this.state, this.onSelected, this.onBack, composer2, iA2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA3 = RecomposeScopeImplKt.a(1);
                DocumentTypeScreenKt.DocumentTypeList(this.state, this.onSelected, this.onBack, composer3, iA3);
                return Unit.INSTANCE;
        }
    }
}
