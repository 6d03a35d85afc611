/*
 * Anvil merges this interface into the OnboardingScope component, which then exposes the photos
 * view model factory.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface PhotosControllerComponent {
  public val photosViewModelFactory: PhotosViewModelFactory
}
