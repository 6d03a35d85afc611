/*
 * State reducer that goes back to a given page and leaves the other pages' stored results as they
 * were.
 */
package sk.o2.ocr.ui.documentcapture

import sk.o2.base.Uninitialized
import sk.o2.ocr.data.model.processdocument.DocumentPage

private class RestartToPageUpdate(private val page: DocumentPage) : (DocumentCaptureViewModel.State) -> DocumentCaptureViewModel.State {
  override operator fun invoke(state: DocumentCaptureViewModel.State): DocumentCaptureViewModel.State {
    // Moves to the page and resets its captured result.
    return state.copy(
      currentPage = page,
      pages = state.pages.toMutableMap().apply { this[page] = Uninitialized }.toMap())
  }
}
