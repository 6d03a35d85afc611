/*
 * Defines a Dagger Factory for BarcodeScannerResultViewModelFactory; with no providers held, its
 * get() pulls in no other binding.
 */
package sk.o2.radost.order.barcodescanner.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
class BarcodeScannerResultViewModelFactory_Factory : Factory<BarcodeScannerResultViewModelFactory> {
    override fun get(): BarcodeScannerResultViewModelFactory = throw NullPointerException()

    companion object
}
