/*
 * Loads a review by its id. The fetch runs as a suspend block that becomes a signal flow, with a
 * loading signal that shows a progress dialog. A review collector receives each signal and updates
 * the view model.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.CoroutineScope
import sk.o2.base.ext.toSignalFlow
import sk.o2.base.ext.withLoadingSignal

internal class GetDocumentReviewAction(
  private val viewModel: DocumentReviewViewModel,
  private val reviewId: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) =
    suspend { ReviewFetch(viewModel, reviewId)() }
      .toSignalFlow()
      .withLoadingSignal(showProgressDialog = true)
      .collect(ReviewCollector(viewModel))
}
