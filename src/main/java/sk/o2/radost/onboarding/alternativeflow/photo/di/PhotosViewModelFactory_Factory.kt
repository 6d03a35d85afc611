/*
 * Declares a no-argument Dagger Factory typed to PhotosViewModelFactory, with an empty companion
 * object.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dagger.internal.Factory

public class PhotosViewModelFactory_Factory : Factory<PhotosViewModelFactory> {
  override fun `get`(): PhotosViewModelFactory = throw NullPointerException()

  public companion object
}
