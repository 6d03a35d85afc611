/*
 * Pairs the leftover characters of each string that computeDiff produces.
 */
package sk.o2.ocr.data

data class Diff<T>(
    val first: String,
    val second: String,
)
