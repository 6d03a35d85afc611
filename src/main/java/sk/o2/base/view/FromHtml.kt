package sk.o2.base.view

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import sk.o2.text.Texts

/**
 * Built on first use only. LITERAL matches the exact lowercase tag, so "<UL>" or "<ul class=...>"
 * is left unchanged.
 */
private val unorderedOpenPattern = lazy { Regex("<ul>", RegexOption.LITERAL) }
private val unorderedClosePattern = lazy { Regex("</ul>", RegexOption.LITERAL) }
private val orderedOpenPattern = lazy { Regex("<ol>", RegexOption.LITERAL) }
private val orderedClosePattern = lazy { Regex("</ol>", RegexOption.LITERAL) }
private val listItemOpenPattern = lazy { Regex("<li>", RegexOption.LITERAL) }
private val listItemClosePattern = lazy { Regex("</li>", RegexOption.LITERAL) }

/**
 * Converts HTML to a styled text. List tags are replaced by custom tags that are
 * handled by [ListTagHandler].
 */
fun fromHtmlWithLists(html: CharSequence?): CharSequence = if (html == null) ""
else Html.fromHtml(html
    .replace(unorderedOpenPattern.value, "<unordered>")
    .replace(unorderedClosePattern.value, "</unordered>")
    .replace(orderedOpenPattern.value, "<ordered>")
    .replace(orderedClosePattern.value, "</ordered>")
    .replace(listItemOpenPattern.value, "<listitem>")
    .replace(listItemClosePattern.value, "</listitem>"),
    0,
    null,
    ListTagHandler()
)


/**
 * Sets the text of the localization [key], converted with [fromHtmlWithLists].
 */
fun TextView.setHtmlText(@StringRes key: Int) {
  // If the lookup yields null, the text becomes an empty string.
  text = fromHtmlWithLists(Texts.getText(key))
}
