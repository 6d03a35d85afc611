/*
 * Exposes the alternative login view model factory from the app-scoped graph; the controller reads
 * it in createViewModel.
 */
package sk.o2.radost.login.onboarding.alternative.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface OnboardingAlternativeLoginControllerGraph {
    val onboardingAlternativeLoginViewModelFactory: OnboardingAlternativeLoginViewModelFactory
}
