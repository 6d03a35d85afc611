/*
 * Declares a Dagger subcomponent that exposes BarcodeScannerViewModel and is built through a
 * factory taking the BarcodeScannerController it serves.
 */
package sk.o2.radost.order.barcodescanner.di

import dagger.Subcomponent
import sk.o2.radost.order.barcodescanner.BarcodeScannerController
import sk.o2.radost.order.barcodescanner.BarcodeScannerViewModel

@Subcomponent
interface BarcodeScannerControllerComponent {
    val viewModel: BarcodeScannerViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(barcodeScannerController: BarcodeScannerController): BarcodeScannerControllerComponent
    }
}
