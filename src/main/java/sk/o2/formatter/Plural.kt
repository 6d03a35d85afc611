package sk.o2.formatter

/**
 * Categories of plurals.
 */
enum class Plural {
    ONE,

    TWO,

    /**
     * Catch-all category for every case not covered by ONE or TWO.
     */
    OTHER
}
