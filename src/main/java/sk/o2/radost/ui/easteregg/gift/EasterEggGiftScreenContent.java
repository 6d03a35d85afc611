/*
 * Renders the easter egg gift screen from its view model as a two-argument Compose lambda, and the
 * variant set by the chosen constructor decides what a call does. Variant 0 reads the view model's
 * state and builds function references to joinClicked and cancelClicked. It then hands the state
 * and both references to EasterEggGiftContent. Variant 1 calls EasterEggGiftScreen again with the
 * same view model. Each call returns Unit.
 */
package sk.o2.radost.ui.easteregg.gift;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EasterEggGiftScreenContent implements Function2 {
    // 0 renders the screen content, 1 restarts the whole screen on recomposition
    public final int variant;
    /**
     * Both variants share this view model: variant 0 reads its stateFlow and binds it as the
     * receiver of both click references, and variant 1 passes it back into EasterEggGiftScreen.
     */
    public final EasterEggGiftViewModel viewModel;

    public EasterEggGiftScreenContent(EasterEggGiftViewModel easterEggGiftViewModel) {
        this.variant = 0;
        this.viewModel = easterEggGiftViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // obj2 must be an Integer. With flags 2, (2 & 3) != 2 is false, so the else branch
                // calls composer.F; flags 0 or 3 give true. The low bit goes as the first
                // argument.
                int changedFlags = (Integer) obj2;
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    EasterEggGiftViewModel easterEggGiftViewModel = this.viewModel;
                    // The stateFlow and composer go to SnapshotStateKt.a, and getValue on the
                    // result is cast to EasterEggGiftViewModel.State.
                    EasterEggGiftViewModel.State state = (EasterEggGiftViewModel.State) SnapshotStateKt.a(easterEggGiftViewModel.stateFlow, composer).getValue();
                    boolean changed = composer.A(easterEggGiftViewModel);
                    Object joinAction = composer.y();
                    Object empty = Composer.Companion.a;
                    if (changed || joinAction == empty) {
                        // The leading 0 matches joinClicked()V taking no arguments, which is what
                        // lets the reference be cast to Function0 below. A new reference is built
                        // only when composer.A returns true or composer.y returns
                        // Composer.Companion.a.
                        joinAction = new EasterEggGiftScreenKt$EasterEggGiftScreen$1$1$1(0, easterEggGiftViewModel, EasterEggGiftViewModel.class, "joinClicked", "joinClicked()V", 0);
                        composer.r(joinAction);
                    }
                    KFunction joinFunction = (KFunction) joinAction;
                    boolean changed2 = composer.A(easterEggGiftViewModel);
                    Object cancelAction = composer.y();
                    // This repeats the join sequence for cancelClicked. Every pass through this
                    // branch makes the same composer calls in the same order, so adding, removing
                    // or reordering an action changes that sequence.
                    if (changed2 || cancelAction == empty) {
                        cancelAction = new EasterEggGiftScreenKt$EasterEggGiftScreen$1$2$1(0, easterEggGiftViewModel, EasterEggGiftViewModel.class, "cancelClicked", "cancelClicked()V", 0);
                        composer.r(cancelAction);
                    }
                    EasterEggGiftScreenKt.EasterEggGiftContent(state, (Function0) joinFunction, (Function0) ((KFunction) cancelAction), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 never reads obj2 and always passes the literal 1 through
                // updateChangedFlags before calling EasterEggGiftScreen again.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EasterEggGiftScreenKt.EasterEggGiftScreen(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is never read; calling this overload is the only way to get variant 1.
     */
    public EasterEggGiftScreenContent(EasterEggGiftViewModel easterEggGiftViewModel, int marker) {
        this.variant = 1;
        this.viewModel = easterEggGiftViewModel;
    }
}
