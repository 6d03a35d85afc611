/*
 * Contributes to the app-scope graph an accessor that hands out the assisted onboarding login
 * view-model factory.
 */
package sk.o2.radost.login.onboarding.assisted.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface OnboardingAssistedLoginControllerGraph {
    val onboardingAssistedLoginViewModelFactory: OnboardingAssistedLoginViewModelFactory
}
