/*
 * The state is Unit, so nothing is stored. Both buttons dismiss the sheet through the controller,
 * and continue also notifies the target.
 */
package sk.o2.radost.settings.extrasim

import kotlin.Unit
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class ExtraSimViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ExtraSimController,
) : BaseViewModel<Unit>(Unit, dispatcherProvider) {

    // Closes the sheet and lets the target controller continue.
    fun continueClick() {
        // If targetController is null, the callback is skipped.
        controller.dismissDialog()
        (controller.targetController as ExtraSimController.Listener?)?.onContinue()
    }

    fun closeClick() {
        controller.dismissDialog()
    }
}
