/*
 * Internal Dagger Factory type for the photos view model. Its get() always throws
 * NullPointerException.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.alternativeflow.photo.PhotosViewModel

internal class PhotosControllerModule_ViewModelFactory : Factory<PhotosViewModel> {
  override fun `get`(): PhotosViewModel = throw NullPointerException()
  
  companion object
}
