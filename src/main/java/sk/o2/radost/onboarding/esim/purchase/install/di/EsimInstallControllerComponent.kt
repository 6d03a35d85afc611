/*
 * Through Anvil, adds this interface to the OnboardingScope component so the eSIM install screen
 * can read its EsimInstallViewModelFactory there.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface EsimInstallControllerComponent {
    val esimInstallViewModelFactory: EsimInstallViewModelFactory
}
