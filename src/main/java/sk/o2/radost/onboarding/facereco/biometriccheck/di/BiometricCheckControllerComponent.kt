/*
 * Adds this interface to the OnboardingScope component via Anvil, letting holders of that
 * component read the BiometricCheckViewModelFactory that the biometric check screen needs.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface BiometricCheckControllerComponent {
    val biometricCheckViewModelFactory: BiometricCheckViewModelFactory
}
