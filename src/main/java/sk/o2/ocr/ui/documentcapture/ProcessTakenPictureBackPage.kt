/*
 * State reducer that sets the current page to BACK and keeps every other state field unchanged.
 */
package sk.o2.ocr.ui.documentcapture

import sk.o2.ocr.data.model.processdocument.DocumentPage

internal object ProcessTakenPictureBackPage : (DocumentCaptureViewModel.State) -> DocumentCaptureViewModel.State {
  override operator fun invoke(state: DocumentCaptureViewModel.State): DocumentCaptureViewModel.State {
    return state.copy(currentPage = DocumentPage.BACK)
  }
}
