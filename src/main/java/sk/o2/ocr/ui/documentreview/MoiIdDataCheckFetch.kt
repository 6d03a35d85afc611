/*
 * Fetches the MOI ID data check for a review id through the view model's OCR repository.
 */
package sk.o2.ocr.ui.documentreview

internal class MoiIdDataCheckFetch(
  private val viewModel: DocumentReviewViewModel,
  private val reviewId: String,
) {
  suspend operator fun invoke() = viewModel.ocrRepository.fetch(reviewId)
}
