/*
 * Replays a StoryButton call with the captured modifier, text, the three booleans primary, red and
 * text2, and the click callback. Two flag words are carried. changedBits gets bit 0 set and goes
 * through updateChangedFlags, while changedBits2 is passed to StoryButton unchanged.
 */
package sk.o2.stories.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonsBlockLambda implements Function2 {

    public final Modifier $modifier;
    public final String text;
    public final boolean primary;
    public final boolean red;
    public final boolean text2;
    public final Function0 $onClick;
    public final int changedBits;
    public final int changedBits2;

    public ButtonsBlockLambda(Modifier modifier, String text, boolean primary, boolean red, boolean text2, Function0 onClick, int changedBits, int i) {
        $modifier = modifier;
        this.text = text;
        this.primary = primary;
        this.red = red;
        this.text2 = text2;
        $onClick = onClick;
        this.changedBits = changedBits;
        changedBits2 = i;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();
        // Only the first flag word is adjusted. changedBits2 comes from the constructor's last
        // argument i and reaches StoryButton as its final argument.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        ButtonsKt.StoryButton($modifier, text, primary, red, text2, $onClick, $composer, $changed, changedBits2);
        return Unit.INSTANCE;
    }
}
