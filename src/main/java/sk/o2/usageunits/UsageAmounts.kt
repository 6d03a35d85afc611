package sk.o2.usageunits

/** An amount in [unit] as the base amount the app stores: bytes for data units, the number itself otherwise. */
fun Double?.toBaseAmount(unit: UsageUnit): Long {
    val amount = this ?: return 0L
    val bytes = when (unit) {
        UsageUnit.INTERNET_MB, UsageUnit.MBGB -> amount * 1024 * 1024
        UsageUnit.INTERNET_GB -> amount * 1024 * 1024 * 1024
        else -> amount
    }
    return bytes.toLong().coerceAtLeast(0L)
}

/** Minutes as whole seconds, never negative; null is 0. */
fun Double?.minutesToSeconds(): Long = ((this ?: 0.0) * 60L).toLong().coerceAtLeast(0L)

/** A count as a whole number, never negative; null is 0. */
fun Double?.toCount(): Long = (this ?: 0.0).toLong().coerceAtLeast(0L)
