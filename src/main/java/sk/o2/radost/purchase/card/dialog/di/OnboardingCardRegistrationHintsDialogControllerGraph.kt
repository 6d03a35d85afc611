/*
 * Exposes the onboarding card registration hints dialog view-model factory as a Metro graph
 * contribution to the app scope.
 */
package sk.o2.radost.purchase.card.dialog.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface OnboardingCardRegistrationHintsDialogControllerGraph {
    val onboardingCardRegistrationHintsDialogViewModelFactory:
        OnboardingCardRegistrationHintsDialogViewModelFactory
}
