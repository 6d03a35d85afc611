/*
 * Merges this interface into the OnboardingScope component via Anvil, exposing the
 * EsimPurchaseDoneViewModelFactory to any code that holds that component.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface EsimPurchaseDoneControllerComponent {
    val esimPurchaseDoneViewModelFactory: EsimPurchaseDoneViewModelFactory
}
