/*
 * Contributes this interface to the OnboardingScope component with Anvil, so the manual
 * installation tutorial screen can obtain its EsimManualInstallationViewModelFactory from that
 * component.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationControllerComponent {
    val esimManualInstallationViewModelFactory: EsimManualInstallationViewModelFactory
}
