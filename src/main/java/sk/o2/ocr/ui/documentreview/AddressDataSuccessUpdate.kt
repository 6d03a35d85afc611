/*
 * State reducer that replaces the review data with DocumentReviewData.withFields, built from the
 * held data and the field map. Every other state property stays unchanged.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel.State

internal class AddressDataSuccessUpdate(
  private val data: DocumentReviewData,
  private val map: Map<ReviewFieldId, DocumentReviewItemField?>,
) : (State) -> State {
  override fun invoke(state: State): State =
    state.copy(
      data = DocumentReviewData.withFields(
        data = data,
        map = map,
      )
    )
}
