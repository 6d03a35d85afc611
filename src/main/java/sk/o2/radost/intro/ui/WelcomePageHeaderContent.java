/*
 * Restarts WelcomePageKt.introTitle with what was captured at construction: the modifier, the Dp,
 * two long values, the title, the description, two ints and the click callback. Each invoke
 * rebuilds the mask from the stored changedFlags with bit 0 set, passes defaultFlags unchanged as
 * the last argument and returns Unit.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelcomePageHeaderContent implements Function2 {
    public final Modifier modifier;
    public final Dp dp;
    public final long firstColor;
    public final long secondColor;
    public final String title;
    public final String desc;
    public final int firstInt;
    public final int secondInt;
    public final Function0 onClick;
    /**
     * ORed with 1 before updateChangedFlags, so a stored 4 becomes 5; p1 is not consulted.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public WelcomePageHeaderContent(Modifier modifier, Dp dp, long firstColor, long secondColor, String title, String desc, int firstInt, int secondInt, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.dp = dp;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.title = title;
        this.desc = desc;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        $changed = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags | 1));
        // firstColor and secondColor are both long, and firstInt and secondInt are both int, so
        // swapping either pair compiles but changes the header; the order must follow introTitle's
        // parameters.
        WelcomePageKt.introTitle(this.modifier, this.dp, this.firstColor, this.secondColor, this.title, this.desc, this.firstInt, this.secondInt, this.onClick, composer, $changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
