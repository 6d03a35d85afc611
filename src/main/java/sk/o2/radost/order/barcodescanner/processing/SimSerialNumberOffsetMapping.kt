/*
 * Maps cursor positions between the raw digits and their space-grouped display by walking the
 * transformed string and treating spaces as display-only characters.
 */
package sk.o2.radost.order.barcodescanner.processing

import androidx.compose.ui.text.input.OffsetMapping

/**
 * An offset mapping between SIM serial number text input and visual output, formatting it
 * by inserting a whitespace separator every 3 digits, using [SimSerialNumberTransformation].
 */
internal class SimSerialNumberOffsetMapping(
    private val original: String,
    private val transformed: String
) : OffsetMapping {

    /**
     * Steps over digits until offset of them have been counted, also stepping over spaces along
     * the way; for example, with "123 456", offset 3 returns 4, just past the space, and offset 6
     * returns 7.
     */
    override fun originalToTransformed(offset: Int): Int {
        var originalCount = 0
        var transformedOffset = 0
        for (i in transformed.indices) {
            if (transformed[i] == ' ') {
                transformedOffset++
            } else {
                if (originalCount >= offset) break
                originalCount++
                transformedOffset++
            }
        }
        return if (transformedOffset > transformed.length) transformed.length else transformedOffset
    }

    /**
     * Counts the non-space characters before offset, capped at the original length; for example,
     * offset 4 in "123 456" gives 3.
     */
    override fun transformedToOriginal(offset: Int): Int {
        var count = 0
        for (i in 0 until offset) {
            if (i >= transformed.length) break
            if (transformed[i] != ' ') {
                count++
            }
        }
        return if (count > original.length) original.length else count
    }
}
