/*
 * Contributes to the app-scope graph an accessor for the onboarding login view-model factory.
 */
package sk.o2.radost.login.onboarding.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface OnboardingLoginControllerGraph {
    val onboardingLoginViewModelFactory: OnboardingLoginViewModelFactory
}
