/*
 * One class covers two replayable calls, and the constructor used picks which. The String
 * constructor sets kind 0 and later replays ButtonsKt.UpperCaseText. The Modifier constructor sets
 * kind 1 and later replays LinearProgressWithTextKt.LinearProgressWithText. label holds the
 * matching String or Modifier, and invoke casts it back according to kind.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLabelComposable implements Function2 {
    // 0: upper-case button text, otherwise: linear progress with text
    public final int kind;
    /**
     * Typed Object because it holds a String for kind 0 and a Modifier for kind 1; each cast in
     * invoke relies on kind matching the constructor that filled it.
     */
    public final Object label;
    public final int flags;
    public final int changed;

    /**
     * The third argument is not stored anywhere.
     */
    public ButtonLabelComposable(String text, int flags, int ignored, int changed) {
        this.kind = 0;
        this.label = text;
        this.flags = flags;
        this.changed = changed;
    }

    public ButtonLabelComposable(Modifier modifier, int flags, int changed) {
        this.kind = 1;
        this.label = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Number) changedArg).intValue();
                // The flags argument is built from the constant 1 alone, while the stored changed
                // value is passed last without being modified.
                ButtonsKt.UpperCaseText((String) label, flags, composer, RecomposeScopeImplKt.updateChangedFlags(1), changed);
                break;
            default:
                ((Number) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The argument order differs from the fields: flags and the updated flag word come
                // before the composer, and the Modifier comes last.
                LinearProgressWithTextKt.LinearProgressWithText(flags, updatedChanged, composer, (Modifier) label);
                break;
        }
        return Unit.INSTANCE;
    }
}
