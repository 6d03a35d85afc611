/*
 * Handles the renew dialog's buttons. Both buttons close the dialog through the controller, and
 * renew then notifies the target controller as a Listener.
 */
package sk.o2.radost.user.roaming.dialog.renew

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class RenewRoamingDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: RenewRoamingDialogController,
) : BaseViewModel<RenewRoamingDialogViewModel.State>(state, dispatcherProvider) {

    fun renewClicked() {
        controller.dismissDialog()
        // A null target skips the callback, while a non-null target that is not a Listener makes
        // this cast throw ClassCastException.
        val listener = controller.targetController as RenewRoamingDialogController.Listener?

        listener?.onRenewClicked()
    }

    fun dismissClicked() {
        controller.dismissDialog()
    }

    data class State(
        val packageName: String,
        val price: Double,
    )
}
