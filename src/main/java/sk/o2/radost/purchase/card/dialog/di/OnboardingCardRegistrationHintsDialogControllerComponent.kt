/*
 * Anvil adds this interface to the app-wide AppScope component, which then exposes the hints
 * dialog view model factory.
 */
package sk.o2.radost.purchase.card.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
interface OnboardingCardRegistrationHintsDialogControllerComponent {
    val onboardingCardRegistrationHintsDialogViewModelFactory: OnboardingCardRegistrationHintsDialogViewModelFactory
}
