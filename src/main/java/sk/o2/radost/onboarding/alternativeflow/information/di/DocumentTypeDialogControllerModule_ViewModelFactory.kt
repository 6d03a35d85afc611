/*
 * Dagger Factory type for the document type dialog view model. Its get() always throws
 * NullPointerException rather than returning an instance.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.information.DocumentTypeDialogViewModel

class DocumentTypeDialogControllerModule_ViewModelFactory : Factory<DocumentTypeDialogViewModel> {
  override fun `get`(): DocumentTypeDialogViewModel = throw NullPointerException()
  
  companion object
}
