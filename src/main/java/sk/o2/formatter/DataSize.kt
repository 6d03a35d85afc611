/*
 * Pairs a value text with a unit; toString gives e.g. "1,50 GB".
 */
package sk.o2.formatter

data class DataSize(
    val value: String,
    val unit: String
) {
    override fun toString(): String {
        return value + " " + unit
    }
}
