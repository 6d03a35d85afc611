/*
 * Runs the MOI ID data check for a review id. The fetch runs as a suspend block that becomes a
 * signal flow, with a loading signal that shows a progress dialog. Each signal goes to
 * MoiIdDataCheckCollector.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.CoroutineScope
import sk.o2.base.ext.toSignalFlow
import sk.o2.base.ext.withLoadingSignal

internal class MoiIdDataCheckAction(
  private val viewModel: DocumentReviewViewModel,
  private val reviewId: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) =
    suspend { MoiIdDataCheckFetch(viewModel, reviewId)() }
      .toSignalFlow()
      .withLoadingSignal(showProgressDialog = true)
      .collect(MoiIdDataCheckCollector(viewModel))
}
