/*
 * Implements Dagger's Factory contract for DocumentReviewViewModel; get never returns an instance,
 * because every call throws NullPointerException.
 */
package sk.o2.ocr.ui.documentreview.di

import dagger.internal.Factory
import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel

internal class DocumentReviewControllerModule_ViewModelFactory : Factory<DocumentReviewViewModel> {
  override fun `get`(): DocumentReviewViewModel {
    throw NullPointerException()
  }

  companion object
}
