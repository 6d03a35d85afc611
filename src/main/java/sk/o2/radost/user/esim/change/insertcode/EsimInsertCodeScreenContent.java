/*
 * Supplies the composable body of the eSIM insert-code screen as a Function2 over a Composer and a
 * changed-flags int, in one of two modes fixed at construction. Variant 0 reads the view model
 * state from the held State and passes it, with five callbacks bound to the view model, into
 * EsimInsertCodeScreenKt.EsimInsertCodeContent. Variant 1 instead calls Content on the held
 * EsimInsertCodeController. The source field carries the State in variant 0 and the controller in
 * variant 1.
 */
package sk.o2.radost.user.esim.change.insertcode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EsimInsertCodeScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 runs the state-driven body, and any other value runs the
     * controller call.
     */
    public final int variant;
    /**
     * Typed as Object because it is a State in variant 0 and an EsimInsertCodeController in
     * variant 1, and invoke casts it by variant; the two constructors keep that pairing.
     */
    public final Object source;
    public final EsimInsertCodeViewModel viewModel;

    public EsimInsertCodeScreenContent(EsimInsertCodeViewModel viewModel, MutableState source) {
        variant = 0;
        this.viewModel = viewModel;
        this.source = source;
    }

    /**
     * The variant argument is never read; this constructor always sets variant 1.
     */
    public EsimInsertCodeScreenContent(EsimInsertCodeController source, EsimInsertCodeViewModel viewModel, int variant) {
        this.variant = 1;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bits of changed decide whether the body runs: with changed = 2, changed & 1 is 0
                // and (changed & 3) != 2 is false; with changed = 3 they are 1 and true. When
                // composer.q returns false the else branch skips the group.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Read once here and cast at the call below, so a State holding another type
                    // fails only when EsimInsertCodeContent is called.
                    Object state = ((State) source).getValue();
                    EsimInsertCodeViewModel viewModel = this.viewModel;
                    Object empty = Composer.Companion.a;
                    // Bound callbacks are remembered until the view model instance changes.
                    boolean viewModelChanged = composer.A(viewModel);
                    // Each rememberedValue call reads the next remembered slot, so the five blocks
                    // must keep this order across recompositions; reordering them would hand one
                    // callback's stored reference to another.
                    Object inputClearedConsumed = composer.rememberedValue();
                    if (viewModelChanged || inputClearedConsumed == empty) {
                        inputClearedConsumed = new EsimInsertCodeScreenKt$EsimInsertCodeScreen$1$1$1(0, viewModel, EsimInsertCodeViewModel.class, "inputClearedConsumed", "inputClearedConsumed()V", 0);
                        composer.updateRememberedValue(inputClearedConsumed);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object firstInputFocusRequestConsumed = composer.rememberedValue();
                    if (viewModelChanged || firstInputFocusRequestConsumed == empty) {
                        firstInputFocusRequestConsumed = new EsimInsertCodeScreenKt$EsimInsertCodeScreen$1$2$1(0, viewModel, EsimInsertCodeViewModel.class, "firstInputFocusRequestConsumed", "firstInputFocusRequestConsumed()V", 0);
                        composer.updateRememberedValue(firstInputFocusRequestConsumed);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object inputChanged = composer.rememberedValue();
                    if (viewModelChanged || inputChanged == empty) {
                        // Arity 2 matches the int and Character parameters in the descriptor, and
                        // this reference is passed on as a Function2; the other four take no
                        // arguments.
                        inputChanged = new EsimInsertCodeScreenKt$EsimInsertCodeScreen$1$3$1(2, viewModel, EsimInsertCodeViewModel.class, "inputChanged", "inputChanged(ILjava/lang/Character;)V", 0);
                        composer.updateRememberedValue(inputChanged);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object verifyCode = composer.rememberedValue();
                    if (viewModelChanged || verifyCode == empty) {
                        verifyCode = new EsimInsertCodeScreenKt$EsimInsertCodeScreen$1$4$1(0, viewModel, EsimInsertCodeViewModel.class, "verifyCode", "verifyCode()V", 0);
                        composer.updateRememberedValue(verifyCode);
                    }
                    viewModelChanged = composer.A(viewModel);
                    Object backClicked = composer.rememberedValue();
                    if (viewModelChanged || backClicked == empty) {
                        backClicked = new EsimInsertCodeScreenKt$EsimInsertCodeScreen$1$5$1(0, viewModel, EsimInsertCodeViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.updateRememberedValue(backClicked);
                    }
                    EsimInsertCodeScreenKt.EsimInsertCodeContent(
                            (EsimInsertCodeViewModel.State) state,
                            (Function0) inputClearedConsumed,
                            (Function0) firstInputFocusRequestConsumed,
                            (Function2) inputChanged,
                            (Function0) verifyCode,
                            (Function0) backClicked,
                            composer, 0);
                } else {
                    // Leaves the previously composed content in place when the body is not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((EsimInsertCodeController) source).Content(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
