/*
 * Holds the settings for one HtmlTextKt.HtmlTextContent call and repeats that call when invoked
 * with a Composer. Unlike HtmlTextFullComposable, it carries no HTML string, no link click handler
 * and no default mask.
 */
package htmltext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.composables.htmltext.HtmlTextKt;

public final class HtmlTextSimpleComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final int overflowMode;
    public final SpanStyle linkStyle;
    public final Function2 footer;

    public HtmlTextSimpleComposable(Modifier modifier, long color, TextStyle style, boolean softWrap, int maxLines, int minLines, int overflowMode, SpanStyle linkStyle, Function2 footer, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.overflowMode = overflowMode;
        this.linkStyle = linkStyle;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask is built from the constant 1 alone, so only the force bit is set and no
        // captured changed-state reaches HtmlTextContent.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The footer composable is handed over as stored; this class never calls it itself.
        HtmlTextKt.HtmlTextContent(modifier, color, style, softWrap, maxLines, minLines, overflowMode, linkStyle, footer, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
