/*
 * Compose content function for the stories screen, with three behaviours chosen by variant.
 * Variant 0 checks the incoming changed flags and either renders StoriesScreenContent with changed
 * 0 or skips the group. Variant 1 renders StoriesScreenLayout with flags from
 * updateChangedFlags(57), ignoring the incoming value. Any other variant renders
 * StoriesScreenContent with updateChangedFlags(1). All paths reuse the same captured state,
 * enabled flag and callbacks.
 */
package sk.o2.stories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesScreenContentLambda implements Function2 {
    public final int variant;
    public final StoriesViewModelState state;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onValue;

    /**
     * This constructor always sets variant 0, the path that can skip.
     */
    public StoriesScreenContentLambda(StoriesViewModelState storiesViewModelState, boolean enabled, Function0 onPrimary, Function0 onSecondary, Function1 onValue) {
        this.variant = 0;
        this.state = storiesViewModelState;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onValue = onValue;
    }

    /**
     * The int i is ignored, and only the last int sets the variant.
     */
    public StoriesScreenContentLambda(StoriesViewModelState storiesViewModelState, boolean enabled, Function0 onPrimary, Function0 onSecondary, Function1 onValue, int i, int variant) {
        this.variant = variant;
        this.state = storiesViewModelState;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onValue = onValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function1 onValue = this.onValue;
        Function0 onPrimary = this.onPrimary;
        Function0 onSecondary = this.onSecondary;
        StoriesViewModelState storiesViewModelState = this.state;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // When q returns false, skipToGroupEnd runs and nothing is drawn; for example,
                // changed = 2 passes (0, false).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    StoriesScreenKt.StoriesScreenContent(storiesViewModelState, this.enabled, onPrimary, onSecondary, onValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // The constant 57 is passed through updateChangedFlags in place of the incoming
                // flags, which are unboxed and discarded.
                StoriesScreenKt.StoriesScreenLayout(storiesViewModelState, this.enabled, onPrimary, onSecondary, onValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(57));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here, unlike variant 0, with no skip check.
            default:
                ((Integer) changedArg).intValue();
                StoriesScreenKt.StoriesScreenContent(storiesViewModelState, this.enabled, onPrimary, onSecondary, onValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
