/*
 * Holds every argument of one HtmlTextKt.HtmlText call so it can be run again with a Composer
 * supplied later. invoke casts its first argument to Composer and ignores the value of the Integer
 * second. It then updates the two changed-state masks and calls HtmlText with the stored HTML
 * string, layout and style settings, link handling and footer content.
 */
package htmltext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.composables.htmltext.HtmlTextKt;

public final class HtmlTextFullComposable implements Function2 {
    public final String html;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final int overflowMode;
    public final SpanStyle linkStyle;
    public final Function1 onLinkClick;
    public final Function2 footer;
    /**
     * First changed-state mask; invoke ORs in 1, the Compose force bit, before updating it.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Compose mask marking which parameters were left at their defaults; it goes to HtmlText
     * without passing through updateChangedFlags.
     */
    public final int defaultFlags;

    public HtmlTextFullComposable(String html, Modifier modifier, long color, TextStyle style, boolean softWrap, int maxLines, int minLines, int overflowMode, SpanStyle linkStyle, Function1 onLinkClick, Function2 footer, int changedFlags, int changedFlags2, int defaultFlags) {
        this.html = html;
        this.modifier = modifier;
        this.color = color;
        this.style = style;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.overflowMode = overflowMode;
        this.linkStyle = linkStyle;
        this.onLinkClick = onLinkClick;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Only the first mask gets the force bit; the second is updated just as it was captured.
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The footer lambda and the link handler are passed on as stored; nothing here calls them.
        HtmlTextKt.HtmlText(html, modifier, color, style, softWrap, maxLines, minLines, overflowMode, linkStyle, onLinkClick, footer, composer, updatedChangedFlags, updatedChangedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
