package sk.o2.formatter

public data class Price(
    val amount: String,
) {
    // the euro sign is part of the hash
    override fun hashCode(): Int = amount.hashCode() * 31 + '\u20ac'.code

    /**
     * Uses a no-break space, so "12,50 €" never wraps before the sign.
     */
    override fun toString(): String = "$amount\u00A0\u20ac"
}
