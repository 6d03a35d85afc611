/*
 * Holds no state (its state is Unit) and only handles the denied dialog's two clicks.
 */
package sk.o2.radost.base.ui.systempermissions

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper

class SystemPermissionDeniedDialogViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val intentHelper: ControllerIntentHelper,
    val controller: SystemPermissionDeniedDialogController,
) : BaseViewModel<Unit>(
    initialState = Unit,
    dispatcherProvider = dispatcherProvider,
) {

    /**
     * Opens app settings before dismissing, the reverse of the order
     * CameraPermissionsDialogController uses.
     */
    fun settingsClick() {
        intentHelper.openAppDetailsSettings()
        controller.dismissDialog()
    }

    fun closeClick() {
        controller.dismissDialog()
    }
}
