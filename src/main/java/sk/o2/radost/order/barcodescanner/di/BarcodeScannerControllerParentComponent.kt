/*
 * Anvil merges this interface into the OnboardingScope component, letting that component hand out
 * the barcode scanner subcomponent factory.
 */
package sk.o2.radost.order.barcodescanner.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface BarcodeScannerControllerParentComponent {
    val barcodeScannerControllerComponentFactory: BarcodeScannerControllerComponent.Factory
}
