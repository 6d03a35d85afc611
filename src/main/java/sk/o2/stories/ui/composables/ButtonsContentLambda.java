/*
 * Replays a StoryButtons call with the captured modifier, item list, primary flag and click
 * callback. invoke switches on kind, but its three branches make the identical call, so kind does
 * not change what is drawn. Each branch casts the first argument to Composer and sets bit 0 of
 * changedBits before updateChangedFlags.
 */
package sk.o2.stories.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonsContentLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final boolean primary;
    public final Function1 onButtonClick;
    public final int changedBits;

    /**
     * kind is the last argument and is read only by the switch in invoke. Any int is accepted,
     * because the default branch covers every value other than 0 and 1.
     */
    public ButtonsContentLambda(Modifier modifier, List items, boolean primary, Function1 onButtonClick, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.primary = primary;
        this.onButtonClick = onButtonClick;
        this.changedBits = changedBits;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();

                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ButtonsKt.StoryButtons(modifier, items, primary, onButtonClick, $composer, $changed);
                break;
            }
            case 1: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();

                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ButtonsKt.StoryButtons(modifier, items, primary, onButtonClick, $composer, $changed);
                break;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();

                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ButtonsKt.StoryButtons(modifier, items, primary, onButtonClick, $composer, $changed);
                break;
            }
        }
        // Every branch breaks instead of returning, so Unit is returned from this single exit.
        return Unit.INSTANCE;
    }
}
