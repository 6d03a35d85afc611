/*
 * Anvil adds this interface to the OnboardingScope component, so that graph exposes the factory
 * that creates verification controller subcomponents.
 */
package sk.o2.verification.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface VerificationControllerParentComponent {

    val verificationControllerFactory: VerificationControllerComponent.Factory
}
