/*
 * Sends the reviewed document data for one transaction to ocrRepository and returns its
 * confirmation unchanged; repository exceptions reach the caller.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmData
import sk.o2.ocr.data.model.documentreview.DocumentReviewData

internal suspend fun DocumentReviewViewModel.documentConfirmSubmit(
    transactionId: String,
    reviewData: DocumentReviewData
): DocumentConfirmData {
    return ocrRepository.submitReview(transactionId, reviewData)
}
