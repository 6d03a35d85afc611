/*
 * Anvil adds this interface to the OnboardingScope component, exposing a
 * ContactDataViewModelFactory to callers.
 */
package sk.o2.radost.purchase.start.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface ContactDataControllerComponent {
    val contactDataViewModelFactory: ContactDataViewModelFactory
}
