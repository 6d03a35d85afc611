/*
 * Holds only the error type as state and exposes the dialog controller, so the screen can dismiss
 * the dialog and reach its listener.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class EsimInstallationFailedViewModel(
    initialState: EsimInstallationFailedViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val dialogController: EsimInstallationFailedDialogController,
) : BaseViewModel<EsimInstallationFailedViewModel.State>(initialState, dispatcherProvider) {

    data class State(val errorType: EsimInstallationErrorType)
}
