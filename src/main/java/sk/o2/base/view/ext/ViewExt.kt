package sk.o2.base.view.ext

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import sk.o2.text.Texts
import sk.o2.url.Url

/**
 * Sets the localized text of [res].
 */
fun TextView.setTextRes(@StringRes res: Int) {
    text = Texts.getText(res)
}

/**
 * Makes the links of the current text clickable; a click hands the link's address to [onUrlClick]
 * instead of opening it. Call it after the text is set.
 */
fun TextView.handleUrlClicks(onUrlClick: (Url) -> Unit) {
    val spannable = SpannableString(text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onUrlClick(Url(span.url))
            },
            start, end, flags,
        )
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
