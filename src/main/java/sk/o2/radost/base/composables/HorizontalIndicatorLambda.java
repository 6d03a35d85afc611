/*
 * Captures the arguments of a HorizontalIndicator call (modifier, pager state, two colours,
 * semantics state) and replays that call when invoked with a Composer, returning Unit.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalIndicatorLambda implements Function2 {
    public final Modifier modifier;

    public final PagerState pagerState;

    /**
     * Colours are kept as raw long values, the form in which the HorizontalIndicator call takes
     * them.
     */
    public final long activeColor;

    public final long inactiveColor;

    public final HorizontalPagerSemanticsState semanticsState;

    public final int changedMask;

    /**
     * The changed argument is not stored; only changedMask is kept.
     */
    public HorizontalIndicatorLambda(Modifier modifier, PagerState pagerState, long activeColor, long inactiveColor, HorizontalPagerSemanticsState horizontalPagerSemanticsState, int changed, int changedMask) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.semanticsState = horizontalPagerSemanticsState;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are built from the constant 1 alone, since no changed value is stored. The int
        // passed to invoke is only cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HorizontalIndicatorKt.HorizontalIndicator(this.modifier, this.pagerState, this.activeColor, this.inactiveColor, this.semanticsState, composer, changedFlags, this.changedMask);
        return Unit.INSTANCE;
    }
}
