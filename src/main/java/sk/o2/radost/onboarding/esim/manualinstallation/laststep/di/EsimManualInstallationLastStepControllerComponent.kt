/*
 * Adds this interface to the OnboardingScope component through Anvil, giving holders of that
 * component a property that yields the EsimManualInstallationLastStepViewModelFactory.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.laststep.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface EsimManualInstallationLastStepControllerComponent {
    val esimManualInstallationLastStepViewModelFactory: EsimManualInstallationLastStepViewModelFactory
}
