/*
 * Wraps a call to StoriesPager as a Compose content function. The ten captured arguments are
 * passed straight through along with the composer, and the changed flags always come from
 * updateChangedFlags(1), not from the incoming argument. All three variant branches make the same
 * call.
 */
package sk.o2.stories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesListContentLambda implements Function2 {
    public final int variant;
    public final List items;
    public final long time;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onFirstValue;
    public final Function1 onSecondValue;
    public final Function1 onThirdValue;
    public final Function1 onFourthValue;

    /**
     * The int argument i is ignored, and only the last int becomes the variant.
     */
    public StoriesListContentLambda(List list, long time, boolean enabled, boolean visible, Function0 onPrimary, Function0 onSecondary, Function1 onFirstValue, Function1 onSecondValue, Function1 onThirdValue, Function1 onFourthValue, int i, int variant) {
        this.variant = variant;
        this.items = list;
        this.time = time;
        this.enabled = enabled;
        this.visible = visible;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onFirstValue = onFirstValue;
        this.onSecondValue = onSecondValue;
        this.onThirdValue = onThirdValue;
        this.onFourthValue = onFourthValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Function0 onPrimary = this.onPrimary;
        Function1 onFourthValue = this.onFourthValue;
        Function1 onThirdValue = this.onThirdValue;
        Function1 onSecondValue = this.onSecondValue;
        Function1 onFirstValue = this.onFirstValue;
        Function0 onSecondary = this.onSecondary;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        long time = this.time;
        List list = this.items;
        // The three branches are identical, so the variant value has no effect on what is
        // rendered.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                // The arguments are positional, so swapping two same-typed callbacks such as two
                // Function1 values would still compile but would wire the wrong handlers.
                StoriesScreenKt.StoriesPager(list, time, enabled, visible, onPrimary, onSecondary, onFirstValue, onSecondValue, onThirdValue, onFourthValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                StoriesScreenKt.StoriesPager(list, time, enabled, visible, onPrimary, onSecondary, onFirstValue, onSecondValue, onThirdValue, onFourthValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                StoriesScreenKt.StoriesPager(list, time, enabled, visible, onPrimary, onSecondary, onFirstValue, onSecondValue, onThirdValue, onFourthValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
