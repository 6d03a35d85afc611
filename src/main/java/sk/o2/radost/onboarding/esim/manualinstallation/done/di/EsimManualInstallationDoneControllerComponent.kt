/*
 * Through Anvil's ContributesTo, merges this interface into the OnboardingScope component, so code
 * holding that component can read its EsimManualInstallationDoneViewModelFactory.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface EsimManualInstallationDoneControllerComponent {
    val esimManualInstallationDoneViewModelFactory: EsimManualInstallationDoneViewModelFactory
}
