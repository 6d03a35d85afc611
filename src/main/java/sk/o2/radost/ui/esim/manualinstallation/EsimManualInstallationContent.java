/*
 * Renders the eSIM manual-installation screen as a two-argument Compose lambda, and the variant
 * set by the chosen constructor decides what a call does. Variant 0 reads the current step and
 * text from the view model's state. It then builds six function references: going to a page,
 * moving to the next or previous page, copying, continuing and going back. All of these go to
 * ScreenBody. Variant 1 calls EsimManualInstallationScreen again with the same view model. Each
 * call returns Unit.
 */
package sk.o2.radost.ui.esim.manualinstallation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EsimManualInstallationContent implements Function2 {
    // 0 renders the screen content, 1 restarts the whole screen on recomposition
    public final int variant;
    /**
     * This view model is the receiver of all six references and the source of the stateFlow that
     * supplies step and text.
     */
    public final EsimManualInstallationViewModel viewModel;

    public EsimManualInstallationContent(EsimManualInstallationViewModel esimManualInstallationViewModel) {
        this.variant = 0;
        this.viewModel = esimManualInstallationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // obj2 must be an Integer. With flags 2, (2 & 3) != 2 is false and only composer.F
                // runs; any other value in the low two bits renders.
                int changedFlags = (Integer) obj2;
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    EsimManualInstallationViewModel esimManualInstallationViewModel = this.viewModel;
                    // The result of SnapshotStateKt.a is kept as a State and not as a value. Step
                    // and text each come from their own getValue call on it.
                    State state = SnapshotStateKt.a(esimManualInstallationViewModel.stateFlow, composer);
                    EsimManualStep step = ((EsimManualInstallationViewModel.State) state.getValue()).step;
                    String text = ((EsimManualInstallationViewModel.State) state.getValue()).text;
                    boolean changed = composer.A(esimManualInstallationViewModel);
                    Object goToPageAction = composer.y();
                    Object empty = Composer.Companion.a;
                    if (changed || goToPageAction == empty) {
                        // The leading 1 matches goToPage taking one EsimManualStep, which is why
                        // this reference is cast to Function1 when it goes to ScreenBody. It is
                        // rebuilt only when composer.A returns true or composer.y returns
                        // Composer.Companion.a.
                        goToPageAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$1$1(1, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "goToPage", "goToPage(Lsk/o2/radost/ui/esim/manualinstallation/EsimManualStep;)V", 0);
                        composer.r(goToPageAction);
                    }
                    KFunction goToPageFunction = (KFunction) goToPageAction;
                    boolean changed2 = composer.A(esimManualInstallationViewModel);
                    Object nextPageAction = composer.y();
                    if (changed2 || nextPageAction == empty) {
                        // goToNextPage()V takes nothing, so it gets a leading 0 and a Function0
                        // cast. The same holds for goToPreviousPage, continueClicked and goBack
                        // below.
                        nextPageAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$2$1(0, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "goToNextPage", "goToNextPage()V", 0);
                        composer.r(nextPageAction);
                    }
                    KFunction nextPageFunction = (KFunction) nextPageAction;
                    boolean changed3 = composer.A(esimManualInstallationViewModel);
                    Object previousPageAction = composer.y();
                    if (changed3 || previousPageAction == empty) {
                        previousPageAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$3$1(0, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "goToPreviousPage", "goToPreviousPage()V", 0);
                        composer.r(previousPageAction);
                    }
                    KFunction previousPageFunction = (KFunction) previousPageAction;
                    boolean changed4 = composer.A(esimManualInstallationViewModel);
                    Object copyAction = composer.y();
                    if (changed4 || copyAction == empty) {
                        // copyClicked takes a String, so like goToPage it carries a leading 1 and
                        // is cast to Function1.
                        copyAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$4$1(1, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "copyClicked", "copyClicked(Ljava/lang/String;)V", 0);
                        composer.r(copyAction);
                    }
                    KFunction copyFunction = (KFunction) copyAction;
                    boolean changed5 = composer.A(esimManualInstallationViewModel);
                    Object continueAction = composer.y();
                    if (changed5 || continueAction == empty) {
                        continueAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$5$1(0, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "continueClicked", "continueClicked()V", 0);
                        composer.r(continueAction);
                    }
                    KFunction continueFunction = (KFunction) continueAction;
                    // This sixth check-fetch-build sequence runs after the other five on every
                    // rendering pass, so the composer always sees these calls in the same order
                    // and number.
                    boolean changed6 = composer.A(esimManualInstallationViewModel);
                    Object goBackAction = composer.y();
                    if (changed6 || goBackAction == empty) {
                        goBackAction = new EsimManualInstallationScreenKt$EsimManualInstallationScreen$1$6$1(0, esimManualInstallationViewModel, EsimManualInstallationViewModel.class, "goBack", "goBack()V", 0);
                        composer.r(goBackAction);
                    }
                    // The arguments are positional. Step and text come first, then goToPage, next,
                    // previous, copy, continue and back. Next, previous, continue and back are all
                    // Function0, so a swap among them would still compile.
                    EsimManualInstallationScreenKt.ScreenBody(step, text, (Function1) goToPageFunction, (Function0) nextPageFunction, (Function0) previousPageFunction, (Function1) copyFunction, (Function0) continueFunction, (Function0) ((KFunction) goBackAction), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Variant 1 ignores obj2 and always passes 9 through updateChangedFlags before
                // calling EsimManualInstallationScreen.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                EsimManualInstallationScreenKt.EsimManualInstallationScreen(this.viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * marker is never read; only the choice of this overload sets variant 1.
     */
    public EsimManualInstallationContent(EsimManualInstallationViewModel esimManualInstallationViewModel, int marker) {
        this.variant = 1;
        this.viewModel = esimManualInstallationViewModel;
    }
}
