/*
 * Stores the full argument list of a LocalizedText call, from line limits and colours to text
 * style and layout callback, and replays that call on invoke with the supplied Composer, returning
 * Unit. Nothing is computed from the fields; they are passed back in the same order they were
 * received.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocalizedTextLambda implements Function2 {
    public final int maxLines;

    public final Modifier modifier;

    public final long color;

    public final long backgroundColor;

    public final long letterSpacing;

    public final TextAlign textAlign;

    public final long lineHeight;

    public final int minLines;

    public final boolean softWrap;

    public final int overflow;

    public final Function1 onTextLayout;

    public final TextStyle textStyle;

    public final int changed;

    public final int changedMask;

    /**
     * Arguments are stored as given with no checks, so nulls reach LocalizedText unchanged.
     */
    public LocalizedTextLambda(int maxLines, Modifier modifier, long color, long backgroundColor, long letterSpacing, TextAlign textAlign, long lineHeight, int minLines, boolean softWrap, int overflow, Function1 onTextLayout, TextStyle textStyle, int changed, int changedMask) {
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer comes from the first invoke argument. The second argument is an Integer
        // whose value is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored changed flags before updateChangedFlags, so 4 becomes 5.
        // changedMask goes through untouched as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LocalizedTextKt.LocalizedText(this.maxLines, this.modifier, this.color, this.backgroundColor, this.letterSpacing, this.textAlign, this.lineHeight, this.minLines, this.softWrap, this.overflow, this.onTextLayout, this.textStyle, composer, changedFlags, this.changedMask);
        return Unit.INSTANCE;
    }
}
