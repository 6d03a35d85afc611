/*
 * Immutable five-item tuple with data-class equality, copy and destructuring; toString prints the
 * items in parentheses.
 */
package sk.o2.base

data class Quintuple<out A, out B, out C, out D, out E>(
    public val first: A,
    public val second: B,
    public val third: C,
    public val fourth: D,
    public val fifth: E,
) {
    public override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"
}
