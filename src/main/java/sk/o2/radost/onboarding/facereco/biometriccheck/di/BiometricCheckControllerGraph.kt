/*
 * Contributes an accessor to the onboarding scope graph that hands out the biometric check
 * view-model factory.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface BiometricCheckControllerGraph {
    val biometricCheckViewModelFactory: BiometricCheckViewModelFactory
}
