/*
 * Orders Invalidation values by ascending b, using its compareTo.
 */
package androidx.compose.runtime

class d_2 : Comparator<Invalidation> {
    override fun compare(first: Invalidation, second: Invalidation): Int {
        return first.b.compareTo(second.b)
    }
}
