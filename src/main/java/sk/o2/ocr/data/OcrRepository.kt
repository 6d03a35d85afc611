/*
 * Declares the suspend operations for an OCR transaction: starting, fetching and aborting it,
 * uploading captured page images, confirming steps, and submitting results and reviews. Most of
 * them return a Flow of Signal, while startTransaction returns its response directly.
 */
package sk.o2.ocr.data

import kotlinx.coroutines.flow.Flow
import sk.o2.base.Signal
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.processdocument.DocumentPage

interface OcrRepository {

    suspend fun fetchTransaction(transactionId: String): Flow<Signal<Boolean>>

    suspend fun startTransaction(): StartTransactionResponse

    suspend fun uploadDocumentImage(
        frontTransactionId: String,
        capturedPage: DocumentPage,
        encodedImage: ByteArray,
    ): Flow<Signal<Unit>>

    suspend fun confirmStep(
        transactionId: String,
        step: String,
    ): Flow<Signal<Unit>>

    /**
     * Returns nothing, so OcrManagerImpl wraps this call in a signal flow to observe its progress.
     */
    suspend fun submitResult(
        result: OcrResult,
    )

    suspend fun submitReview(
        faceTransactionId: String,
        documentReviewData: DocumentReviewData,
    ): Flow<Signal<Unit>>

    suspend fun abortTransaction(
        transactionId: String,
    ): Flow<Signal<Unit>>
}
