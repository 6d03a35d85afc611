/*
 * Implements Dagger's Factory interface, typed to the document capture view model,
 * DocumentCaptureViewModel.
 */
package sk.o2.ocr.ui.documentcapture.di

import dagger.internal.Factory
import sk.o2.ocr.ui.documentcapture.DocumentCaptureViewModel

class DocumentCaptureControllerModule_ViewModelFactory : Factory<DocumentCaptureViewModel> {
  override fun get(): DocumentCaptureViewModel {
    throw NullPointerException()
  }

  companion object
}
