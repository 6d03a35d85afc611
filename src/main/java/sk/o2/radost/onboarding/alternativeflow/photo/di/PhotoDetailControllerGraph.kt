/*
 * Exposes PhotoDetailViewModelFactory through the Metro graph for OnboardingScope so it can be
 * read from there.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PhotoDetailControllerGraph {

    val photoDetailViewModelFactory: PhotoDetailViewModelFactory
}
