/*
 * Declares a no-argument Dagger Factory typed to PhotoDetailViewModelFactory, with an empty
 * companion object.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dagger.internal.Factory

public class PhotoDetailViewModelFactory_Factory : Factory<PhotoDetailViewModelFactory> {
  override fun `get`(): PhotoDetailViewModelFactory = throw NullPointerException()

  public companion object
}
