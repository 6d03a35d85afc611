/*
 * Holds no state, with Unit as its state. A button press makes the intro controller the router's
 * root with a fade transaction, using the controller's own router and registry.
 */
package sk.o2.radost.purchase.interruption

import kotlin.Unit
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction

class PurchaseStopShopViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val controller: PurchaseStopShopController,
) : BaseViewModel<Unit>(Unit, dispatcherProvider = dispatcherProvider) {

    fun buttonClicked() {
        controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideIntroController()))
    }
}
