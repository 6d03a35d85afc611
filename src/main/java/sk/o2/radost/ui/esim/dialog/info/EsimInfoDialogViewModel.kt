/*
 * View model whose state is just Unit, so it holds nothing; its only action asks the owning
 * controller to dismiss the sheet.
 */
package sk.o2.radost.ui.esim.dialog.info

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class EsimInfoDialogViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    internal val controller: EsimInfoDialogController
) : BaseViewModel<Unit>(
    initialState = Unit,
    dispatcherProvider = dispatcherProvider,
) {
    fun closeClicked() {
        controller.dismissDialog()
    }
}
