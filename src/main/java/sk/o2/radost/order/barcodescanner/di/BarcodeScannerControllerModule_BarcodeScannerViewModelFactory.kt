/*
 * Defines a Dagger Factory for BarcodeScannerViewModel that holds no providers, so its get() reads
 * no other bindings and its companion stays empty.
 */
package sk.o2.radost.order.barcodescanner.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import sk.o2.radost.order.barcodescanner.BarcodeScannerViewModel

@StabilityInferred(parameters = 0)
class BarcodeScannerControllerModule_BarcodeScannerViewModelFactory : Factory<BarcodeScannerViewModel> {
    override fun get(): BarcodeScannerViewModel = throw NullPointerException()

    companion object
}
