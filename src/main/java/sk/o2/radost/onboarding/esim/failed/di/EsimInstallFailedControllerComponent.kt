/*
 * Interface that Anvil merges into the OnboardingScope component, exposing
 * EsimInstallFailedViewModelFactory so callers can read it from that component.
 */
package sk.o2.radost.onboarding.esim.failed.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface EsimInstallFailedControllerComponent {
    val esimInstallFailedViewModelFactory: EsimInstallFailedViewModelFactory
}
