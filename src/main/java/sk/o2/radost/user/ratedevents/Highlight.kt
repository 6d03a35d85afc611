/*
 * An index range within text; require throws IllegalArgumentException when endIndex is below
 * startIndex.
 */
package sk.o2.radost.user.ratedevents

public data class Highlight(val startIndex: Int, val endIndex: Int) {
    init {
        require(endIndex >= startIndex)
    }
}
