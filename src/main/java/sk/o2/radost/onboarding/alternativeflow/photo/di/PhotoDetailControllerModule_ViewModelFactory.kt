/*
 * Dagger Factory type for the photo detail view model. Its get() always throws
 * NullPointerException.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.photo.PhotoDetailViewModel

class PhotoDetailControllerModule_ViewModelFactory : Factory<PhotoDetailViewModel> {
  override fun `get`(): PhotoDetailViewModel = throw NullPointerException()
  
  companion object
}
