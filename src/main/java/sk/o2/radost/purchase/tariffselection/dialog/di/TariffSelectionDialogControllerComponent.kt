/*
 * Anvil contributes this accessor to the OnboardingScope component, so a
 * TariffSelectionDialogViewModelFactory can be fetched from it.
 */
package sk.o2.radost.purchase.tariffselection.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface TariffSelectionDialogControllerComponent {
    val tariffSelectionDialogViewModelFactory: TariffSelectionDialogViewModelFactory
}
