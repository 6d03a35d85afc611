package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component so the verification view model factory
 * can be obtained there.
 */
@ContributesTo(scope = OnboardingScope::class)
interface EsimEmailVerificationControllerParentComponent {
    val awaitingEsimActivationFactory: EsimEmailVerificationViewModelFactory
}
