/*
 * Draws a span of text over a filled rounded rectangle, using backgroundColor for the fill and
 * textColor for the glyphs. getSize reserves the text width plus 15 px on each side and copies the
 * paint's font metrics, so the line height does not change. draw places the rectangle and the text
 * inside that reserved width.
 */
package sk.o2.radost.base.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundColorSpan(private val backgroundColor: Int, private val textColor: Int) : ReplacementSpan() {
    private val cornerRadius = 15f

    private val horizontalPaddingStart = 15f
    private val horizontalPaddingEnd = 15f
    private val startGap = 15f
    private val endGap = 15f
    private val verticalPaddingTop = 8f
    private val verticalPaddingBottom = 8f

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // The start padding and start gap cancel out, so the box begins at x and the text starts
        // 15 px further in. For example, with x = 0 and a text width of 100, the box spans 0 to
        // 130, the text spans 15 to 115, and getSize returns 130. Vertically, the box reaches 8 px
        // beyond the font's top and bottom.
        val rect = RectF(
            x - horizontalPaddingStart + startGap,
            y + paint.fontMetrics.top - verticalPaddingTop,
            x + paint.measureText(text.subSequence(start, end).toString()) + horizontalPaddingEnd + endGap,
            y + paint.fontMetrics.bottom + verticalPaddingBottom
        )

        // The same paint is recolored for the fill and then for the text, so the fill must be
        // drawn first or it would cover the text.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        canvas.drawText(text, start, end, x + startGap, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val metrics = paint.fontMetricsInt

        // The metrics object is null when the caller only wants the width.
        fontMetricsInt?.run {
            top = metrics.top
            ascent = metrics.ascent
            descent = metrics.descent
            bottom = metrics.bottom
        }

        return (horizontalPaddingStart + paint.measureText(text.subSequence(start, end).toString()) + horizontalPaddingEnd).toInt()
    }
}
