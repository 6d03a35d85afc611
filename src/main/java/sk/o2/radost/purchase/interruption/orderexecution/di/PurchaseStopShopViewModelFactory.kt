/*
 * An injected holder that carries only a dispatcher provider for a view model.
 */
package sk.o2.radost.purchase.interruption.orderexecution.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class PurchaseStopShopViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
