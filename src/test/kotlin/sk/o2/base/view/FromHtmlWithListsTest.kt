/*
 * Parses HTML with fromHtmlWithLists and reads back each TextLeadingMarginSpan's marker and level,
 * sorted by where the span starts. This turns list numbering and nesting into comparable pairs in
 * document order.
 */
package sk.o2.base.view

import android.text.Spanned
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FromHtmlWithListsTest {

    private fun markers(html: String): List<Pair<String, Int>> {
        val text = fromHtmlWithLists(html) as Spanned
        return text.getSpans(0, text.length, TextLeadingMarginSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .map { it.string to it.level }
    }

    @Test
    fun listItemsGetNumbersOrBulletsByListKindAndNestingLevel() {
        // The ordered list keeps counting 1., 2., 3. at level 0 even with a nested ul after item
        // 2. The nested item gets a bullet at level 1.
        assertEquals(
            listOf("1." to 0, "2." to 0, "\u2022" to 1, "3." to 0),
            markers("<ol><li>a</li><li>b<ul><li>c</li></ul></li><li>d</li></ol>"),
        )
        // An item outside any list, and an empty item, get no marker.
        assertEquals(emptyList<Pair<String, Int>>(), markers("<li>loose</li><ul><li></li></ul>"))
    }
}
