/*
 * Dagger Factory type for OcrInstructionsViewModel with get() as its only provider method and an
 * empty companion object.
 */
package sk.o2.ocr.ui.instructions.di

import dagger.internal.Factory
import sk.o2.ocr.ui.instructions.OcrInstructionsViewModel

class OcrInstructionsControllerModule_OcrInstructionsViewModelFactory :
    Factory<OcrInstructionsViewModel> {
  override fun get(): OcrInstructionsViewModel {
    throw NullPointerException()
  }

  companion object
}
