/*
 * View model with Unit state that holds no data and only carries the controller to the screen for
 * dismissal.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet

import kotlin.Unit

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class EsimNotActivatedYetViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val controller: EsimNotActivatedYetDialogController
) : BaseViewModel<Unit>(
    initialState = Unit,
    dispatcherProvider = dispatcherProvider
)
