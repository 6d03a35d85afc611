package sk.o2.consent

/**
 * The time a consent row is written, in epoch milliseconds.
 */
internal object Timestamp {
    fun now(): Long = System.currentTimeMillis()
}
