/*
 * Holds the dialog's immutable state and a reference to its controller, which the screen uses to
 * dismiss the dialog and notify the target.
 */
package sk.o2.radost.user.roaming.dialog.activate

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class ActivateServiceDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ActivateServiceDialogController
) : BaseViewModel<ActivateServiceDialogViewModel.State>(state, dispatcherProvider) {

    data class State(
        val serviceName: String,
        val price: Double
    )
}
