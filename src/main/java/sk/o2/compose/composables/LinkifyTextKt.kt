/*
 * Shows text in a Material Text where substrings that look like URLs become clickable links. All
 * regex matches are collected first, then the same regex splits the text into the gaps between
 * matches. After each gap, the next match is appended inside a LinkAnnotation.Url styled with
 * linkStyle, and clicking it passes the matched string to onClickLink. By default the link colour
 * is read from a freshly built TextView's link colours.
 */
package sk.o2.compose.composables

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

private val urlRegex = lazy {
    "(((http|https)://|www\\.)?[-a-zA-Z0-9@:%._+\\p{L}~#=]{1,256}\\.\\p{L}{2,6}\\b[-a-zA-Z0-9@:%_+.~#?&/=]*)".toRegex()
}

@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkStyle: SpanStyle = SpanStyle(
        color = Color(TextView(LocalContext.current).linkTextColors.defaultColor),
        textDecoration = TextDecoration.Underline
    ),
    onClickLink: (String) -> Unit
) {
    // The list is mutable so matches can be consumed front to back, in the same order as the gaps
    // that split returns.
    val links = urlRegex.value.findAll(text).map { it.value }.toMutableList()
    androidx.compose.material.Text(
        modifier = modifier,
        text = buildAnnotatedString {
            // Split returns one more piece than there are matches: "see a.com now" gives "see "
            // and " now" with the single match "a.com". The last piece gets no link because the
            // list is empty by then.
            urlRegex.value.split(text).forEach {
                append(it)
                if (links.isNotEmpty()) {
                    val link = links.removeAt(0)
                    val index = pushLink(
                        LinkAnnotation.Url(
                            url = link,
                            styles = TextLinkStyles(style = linkStyle),
                            linkInteractionListener = {
                                onClickLink(link)
                            },
                        ),
                    )
                    // Pop closes the link range so that later pieces stay plain text; finally
                    // keeps each push paired with its pop.
                    try {
                        append(link)
                    } finally {
                        pop(index)
                    }
                }
            }
        },
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}
