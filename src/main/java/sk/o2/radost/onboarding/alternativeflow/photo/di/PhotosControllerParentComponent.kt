/*
 * Anvil adds this accessor to the OnboardingScope component so that component can hand out a
 * PhotosViewModelFactory.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PhotosControllerParentComponent {
    val photosControllerComponentFactory: PhotosViewModelFactory
}
