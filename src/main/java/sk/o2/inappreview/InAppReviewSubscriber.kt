/*
 * Holds a subscriber's activation time and two status flags as a read-only value, with
 * hand-written equality, hashing and text form.
 */
package sk.o2.inappreview

class InAppReviewSubscriber(
    val activationTimestampMillis: Long,
    val suspended: Boolean,
    val default: Boolean,
) {
    /**
     * Two instances are equal only when all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppReviewSubscriber) return false
        return suspended == other.suspended &&
            default == other.default &&
            activationTimestampMillis == other.activationTimestampMillis
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = suspended.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + activationTimestampMillis.hashCode()
        return result
    }

    override fun toString(): String =
        "InAppReviewSubscriber(suspended=$suspended, default=$default, activationTimestampMillis=$activationTimestampMillis)"
}
