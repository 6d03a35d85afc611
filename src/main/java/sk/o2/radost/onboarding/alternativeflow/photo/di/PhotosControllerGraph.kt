/*
 * Contributes PhotosViewModelFactory to the OnboardingScope Metro graph so it can be read from
 * there.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PhotosControllerGraph {

    val photosViewModelFactory: PhotosViewModelFactory
}
