/*
 * Injectable holder that exposes the dispatcher provider the graph constructs it with.
 */
package sk.o2.radost.order.barcodescanner.di

import dev.zacsweers.metro.Inject

import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class BarcodeScannerInstructionsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
