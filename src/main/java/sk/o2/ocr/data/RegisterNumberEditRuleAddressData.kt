/*
 * Turns a review field line into its value text, giving an empty string when the value is null.
 */
package sk.o2.ocr.data

import sk.o2.ocr.data.model.documentreview.DocumentReviewResponseFieldLine

private object RegisterNumberEditRuleAddressData : Function1<DocumentReviewResponseFieldLine, String> {
    override fun invoke(line: DocumentReviewResponseFieldLine): String {
        return line.value ?: ""
    }
}
