/*
 * Clickable text span that overrides only the click handler.
 */
package sk.o2.radost.base.ui

import android.text.style.ClickableSpan
import android.view.View

class UnderlineClickableSpan: ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }
}
