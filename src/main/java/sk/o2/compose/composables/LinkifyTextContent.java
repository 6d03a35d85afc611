/*
 * Replays a LinkifyText call with the text, modifier, styling, layout and link arguments captured
 * at construction, taking the Composer as the first argument of invoke. LinkifyText receives two
 * flags words: the first is always built from the constant 49, the second from the stored changed
 * value.
 */
package sk.o2.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkifyTextContent implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final long color;
    public final TextStyle style;
    public final long fontSize;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;
    /**
     * overflow, textAlign and maxLines stay raw ints and are forwarded unchanged.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Function1 onTextLayout;
    public final SpanStyle linkStyle;
    public final Function1 onLinkClick;
    /**
     * Holds the last constructor int; the int before it is not stored.
     */
    public final int changed;

    public LinkifyTextContent(String text, Modifier modifier, long color, TextStyle textStyle, long fontSize, long letterSpacing, int textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, SpanStyle linkStyle, Function1 onLinkClick, int i, int i2) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.style = textStyle;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.linkStyle = linkStyle;
        this.onLinkClick = onLinkClick;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer passed as the second argument is only cast and null-checked, so it never
        // changes either flags word.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed);
        // Arguments follow the constructor's order, then the composer, then the two flags words in
        // the order computed above.
        LinkifyTextKt.LinkifyText(this.text, this.modifier, this.color, this.style, this.fontSize, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.linkStyle, this.onLinkClick, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
