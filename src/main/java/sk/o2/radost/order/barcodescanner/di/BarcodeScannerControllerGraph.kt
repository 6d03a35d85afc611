/*
 * Contributes an accessor for the injected barcode scanner view model factory to the
 * OnboardingScope graph.
 */
package sk.o2.radost.order.barcodescanner.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface BarcodeScannerControllerGraph {
    val barcodeScannerViewModelFactory: BarcodeScannerViewModelFactory
}
