/*
 * Renders an HTML string as Compose text. The string is parsed once into an AnnotatedString with
 * styled, clickable links, then handed to Text together with all the styling parameters. Parsing
 * is cached per text, link style and click callback, so recompositions that change only color,
 * alignment or line limits reuse the parsed result.
 */
package sk.o2.compose.composables.htmltext

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text given as HTML (bold, italics, lists, line breaks and links). Links are drawn in [linkStyle];
 * a click on one hands its url to [onLinkClick], or opens it in the browser when that is null.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    linkStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    onLinkClick: ((String) -> Unit)? = null,
) {
    // A new onLinkClick lambda on each recomposition counts as a changed key and reparses the
    // HTML. Callers that pass a remembered callback avoid that.
    val annotated = remember(text, linkStyle, onLinkClick) {
        // Only Url annotations reach onClick and other link kinds are dropped. A null callback
        // leaves the listener null.
        val listener = onLinkClick?.let { onClick ->
            LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onClick(it.url) } }
        }
        AnnotatedString.fromHtml(text, TextLinkStyles(style = linkStyle), listener)
    }
    Text(
        text = annotated,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        style = style,
    )
}
