/*
 * Indents every line it covers by a fixed 50 pixels and draws the marker only on the line where
 * the span starts, at 50 × level from the left, so level 2 draws it at 100.
 */
package sk.o2.base.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

internal class TextLeadingMarginSpan(
    val level: Int,
    val string: String
) : LeadingMarginSpan {
    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, direction: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout) {
        val width = 50
        if ((text as Spanned).getSpanStart(this) == start) {
            c.drawText(string, (width * level).toFloat(), baseline.toFloat(), p)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return 50
    }
}
