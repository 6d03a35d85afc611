/*
 * Anvil merges this interface into the OnboardingScope component, so the scanner instructions view
 * model factory can be read from it.
 */
package sk.o2.radost.order.barcodescanner.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface BarcodeScannerInstructionsControllerComponent {
    val barcodeScannerInstructionsViewModelFactory: BarcodeScannerInstructionsViewModelFactory
}
