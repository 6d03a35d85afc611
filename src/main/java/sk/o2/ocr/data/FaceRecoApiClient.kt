/*
 * Declares the suspending network calls for a face recognition and document OCR flow. Nine of its
 * eleven calls take a session id; fetchConfig and submitOcrResult do not. Every call returns Any?,
 * so callers must cast whatever comes back.
 */
package sk.o2.ocr.data

import sk.o2.ocr.data.model.ApiFaceDetectionRequest
import sk.o2.ocr.data.model.ApiLivenessRequest
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.processdocument.DocumentPage

interface FaceRecoApiClient {

    /**
     * Takes no arguments at all, unlike every other call here.
     */
    suspend fun fetchConfig(): Any?

    suspend fun fetchSession(faceRecoSessionId: String): Any?

    suspend fun livenessPath(faceRecoSessionId: String): Any?

    suspend fun uploadDocumentPage(faceRecoSessionId: String, documentPage: DocumentPage, pageNumber: String): Any?

    suspend fun fetchOcrResult(faceRecoSessionId: String): Any?

    suspend fun checkLiveness(faceRecoSessionId: String, apiLivenessRequest: ApiLivenessRequest): Any?

    suspend fun sendStatus(faceRecoSessionId: String, status: String): Any?

    suspend fun fetchProcessingResult(faceRecoSessionId: String): Any?

    suspend fun submitDocumentReview(faceRecoSessionId: String, documentReviewData: DocumentReviewData): Any?

    suspend fun submitOcrResult(apiOcrResult: OcrResult): Any?

    suspend fun detectFaces(faceRecoSessionId: String, apiFaceDetectionRequest: ApiFaceDetectionRequest): Any?

}
