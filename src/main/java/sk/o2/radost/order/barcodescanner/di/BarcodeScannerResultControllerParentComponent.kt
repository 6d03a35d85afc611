package sk.o2.radost.order.barcodescanner.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, which exposes the result view model factory.
 */
@ContributesTo(OnboardingScope::class)
interface BarcodeScannerResultControllerParentComponent {
  val barcodeScannerResultControllerComponentFactory: BarcodeScannerResultViewModelFactory
}
