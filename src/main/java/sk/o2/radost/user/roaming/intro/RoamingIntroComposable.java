/*
 * Provides two Compose content bodies for the roaming intro screen as one Function2, chosen by
 * kind. Kind 0 passes the view model's stateFlow to SnapshotStateKt.a and reads the scroll-to-top
 * event and easter-egg flag from the returned State. It then wraps four view model methods as
 * cached callbacks and passes everything to RoamingIntroContent. Kind 1 calls RoamingIntroScreen
 * again with the same view model and flags from updateChangedFlags(1).
 */
package sk.o2.radost.user.roaming.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.compose.stateevents.StateEvent;
import sk.o2.scoped.BaseStatefulScoped;

public final class RoamingIntroComposable implements Function2 {
    /**
     * 0 builds the intro content, and any other value calls RoamingIntroScreen. The one-argument
     * constructor sets 0 and the two-argument one sets 1.
     */
    public final int kind;
    public final RoamingIntroViewModel model;

    public RoamingIntroComposable(RoamingIntroViewModel roamingIntroViewModel) {
        this.kind = 0;
        this.model = roamingIntroViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same skip test as in the other content bodies: low two bits of changed equal to
                // 2 make the second argument false (changed = 6 gives 6 & 3 = 2). If composer.q
                // returns false, composer.F() runs and nothing below does.
                if (!composer.q(changed & 1, (changed & 3) != 2)) {
                    composer.F();
                } else {
                    BaseStatefulScoped roamingIntroViewModel = this.model;
                    State statesState = SnapshotStateKt.a(roamingIntroViewModel.stateFlow, composer);
                    // Both fields come from getValue() on the same State, read one after the other
                    // in this pass.
                    StateEvent scrollToTopEvent = ((RoamingIntroViewModel.State) statesState.getValue()).scrollToTopEvent;
                    boolean isEasterEggVisible = ((RoamingIntroViewModel.State) statesState.getValue()).isEasterEggVisible;
                    // Each of the four callbacks is rebuilt and stored through composer.r only if
                    // composer.A returns true for the view model or the value from composer.y
                    // equals empty. Otherwise the reference from an earlier pass is passed on
                    // unchanged.
                    boolean searchInvalid = composer.A(roamingIntroViewModel);
                    Object cachedSearch = composer.y();
                    Object empty = Composer.Companion.a;
                    if (searchInvalid || cachedSearch == empty) {
                        // Bound to searchCountryClicked with no parameters, matching the ()V
                        // descriptor and the Function0 cast below.
                        RoamingIntroScreenKt$RoamingIntroScreen$1$1$1 searchRef = new RoamingIntroScreenKt$RoamingIntroScreen$1$1$1(0,
                                roamingIntroViewModel, RoamingIntroViewModel.class, "searchCountryClicked",
                                "searchCountryClicked()V", 0);
                        composer.r(searchRef);
                        cachedSearch = searchRef;
                    }
                    Function0 onSearchCountryClick = (Function0) (KFunction) cachedSearch;
                    boolean scrollInvalid = composer.A(roamingIntroViewModel);
                    Object cachedScroll = composer.y();
                    if (scrollInvalid || cachedScroll == empty) {
                        // The reference to scrollToTopConsumed is passed to RoamingIntroContent
                        // along with scrollToTopEvent.
                        RoamingIntroScreenKt$RoamingIntroScreen$1$2$1 scrollRef = new RoamingIntroScreenKt$RoamingIntroScreen$1$2$1(0,
                                roamingIntroViewModel, RoamingIntroViewModel.class, "scrollToTopConsumed",
                                "scrollToTopConsumed()V", 0);
                        composer.r(scrollRef);
                        cachedScroll = scrollRef;
                    }
                    Function0 onScrollToTopConsumed = (Function0) (KFunction) cachedScroll;
                    boolean easterEggInvalid = composer.A(roamingIntroViewModel);
                    Object cachedEasterEgg = composer.y();
                    if (easterEggInvalid || cachedEasterEgg == empty) {
                        RoamingIntroScreenKt$RoamingIntroScreen$1$3$1 easterEggRef = new RoamingIntroScreenKt$RoamingIntroScreen$1$3$1(0,
                                roamingIntroViewModel, RoamingIntroViewModel.class, "easterEggClicked", "easterEggClicked()V", 0);
                        composer.r(easterEggRef);
                        cachedEasterEgg = easterEggRef;
                    }
                    Function0 onEasterEggClick = (Function0) (KFunction) cachedEasterEgg;
                    boolean linkInvalid = composer.A(roamingIntroViewModel);
                    Object cachedLink = composer.y();
                    if (linkInvalid || cachedLink == empty) {
                        cachedLink = new RoamingIntroScreenKt$RoamingIntroScreen$1$4$1(0, roamingIntroViewModel,
                                RoamingIntroViewModel.class, "linkClicked", "linkClicked()V", 0);
                        composer.r(cachedLink);
                    }
                    // Argument order is the event, the flag, then the search, scroll-consumed,
                    // easter-egg and link callbacks; the trailing 0 is the changed-flags value.
                    RoamingIntroScreenKt.RoamingIntroContent(scrollToTopEvent, isEasterEggVisible, onSearchCountryClick,
                            onScrollToTopConsumed, onEasterEggClick, (Function0) (KFunction) cachedLink, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // changedArg is not read here; the flags come from updateChangedFlags(1).
                RoamingIntroScreenKt.RoamingIntroScreen(this.model, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1 whatever i holds, so this instance calls RoamingIntroScreen with the stored view
     * model.
     */
    public RoamingIntroComposable(RoamingIntroViewModel roamingIntroViewModel, int i) {
        this.kind = 1;
        this.model = roamingIntroViewModel;
    }
}
