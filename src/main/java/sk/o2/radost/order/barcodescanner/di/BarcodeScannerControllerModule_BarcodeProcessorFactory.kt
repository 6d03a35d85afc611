/*
 * Defines a Dagger Factory for BarcodeProcessor whose get() draws on no other bindings, since the
 * class holds no providers at all.
 */
package sk.o2.radost.order.barcodescanner.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import sk.o2.radost.order.barcodescanner.processing.BarcodeProcessor

@StabilityInferred(parameters = 0)
class BarcodeScannerControllerModule_BarcodeProcessorFactory : Factory<BarcodeProcessor> {
    override fun get(): BarcodeProcessor = throw NullPointerException()

    companion object
}
