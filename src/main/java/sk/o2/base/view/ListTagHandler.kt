/*
 * Turns custom list tags met during HTML parsing into indented, marked paragraphs. Each
 * "unordered" or "ordered" open pushes a Ul or Ol onto a stack, and each close pops it. An opening
 * item drops a zero-length mark span at the end of the output, and the closing item swaps that
 * mark for a TextLeadingMarginSpan over the item's text, indented by nesting depth. The mark span
 * carries the bullet or number between those two calls.
 */
package sk.o2.base.view

import android.text.Editable
import android.text.Html
import android.text.Spanned
import java.util.Stack
import org.xml.sax.XMLReader

internal class ListTagHandler : Html.TagHandler {

    /**
     * Innermost open list is on top; its size minus one is the nesting level given to applyMarker.
     */
    private val tagStack = Stack<ListTag>()

    companion object {
        // Adds a line break only when text exists and doesn't already end with one, so an empty
        // output never starts with a blank line.
        fun Editable.appendNewlineIfNeeded() = if (this.isNotEmpty() && this.last() != '\n') this.append("\n") else Unit
    }


    private interface ListTag {
        fun addItem(output: Editable)
        fun applyMarker(output: Editable, level: Int)
    }

    private class Ul : ListTag {
        override fun applyMarker(output: Editable, level: Int) = with(output) {
            appendNewlineIfNeeded()
            // Uses the last bullet mark; with none, the item gets no marker, and an item with no
            // text (start equals length) just loses its mark.
            val bullet = getSpans(0, length, BulletListItem::class.java).lastOrNull()
            if (bullet != null) {
                val span = TextLeadingMarginSpan(level, "\u2022")
                val start = getSpanStart(bullet)
                removeSpan(bullet)
                if (start != length) {
                    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            Unit
        }

        override fun addItem(output: Editable) = with(output) {
            appendNewlineIfNeeded()
            val bullet = BulletListItem()
            // SPAN_MARK_MARK keeps the zero-length mark before any text appended later, so it
            // stays at the item's start.
            setSpan(bullet, length, length, Spanned.SPAN_MARK_MARK)
        }

    }

    private class Ol : ListTag {
        var nextNumber = 0

        override fun applyMarker(output: Editable, level: Int) = with(output) {
            appendNewlineIfNeeded()
            val number = getSpans(0, length, NumberListItem::class.java).lastOrNull()
            if (number != null) {
                val span = TextLeadingMarginSpan(level, "${number.number}.")
                val start = getSpanStart(number)
                removeSpan(number)
                if (start != length) {
                    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            Unit
        }

        override fun addItem(output: Editable) = with(output) {
            appendNewlineIfNeeded()
            val span = NumberListItem(nextNumber)
            setSpan(span, length, length, Spanned.SPAN_MARK_MARK)
            nextNumber += 1
        }

    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag) {
            "unordered" -> if (opening) tagStack.push(Ul()) else tagStack.pop()
            "ordered" -> if (opening) tagStack.push(Ol().apply { nextNumber = 1 }) else tagStack.pop()
            "listitem" -> {
                if (opening) {
                    // Items met outside any open list are ignored.
                    if (!tagStack.isEmpty()) {
                        tagStack.peek().addItem(output)
                    }
                } else {
                    if (!tagStack.isEmpty()) {
                        // A top-level item gets level 0 and one inside a nested list gets level 1.
                        tagStack.peek().applyMarker(output, tagStack.size - 1)
                    }
                }
            }
        }
    }
}

/** Zero-length mark of where an unordered list item starts. */
private class BulletListItem

/** Zero-length mark of where an ordered list item starts, with the item's [number]. */
private class NumberListItem(val number: Int)
