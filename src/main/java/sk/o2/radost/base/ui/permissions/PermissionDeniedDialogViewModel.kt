/*
 * Handles the two buttons of the permission-denied sheet, using Unit as its state because the
 * dialog shows nothing that changes.
 */
package sk.o2.radost.base.ui.permissions

import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.intent.ControllerIntentHelper

class PermissionDeniedDialogViewModel(
    dispatcherProvider: DispatcherProvider,
    private val intentHelper: ControllerIntentHelper,
    private val controller: PermissionDeniedDialogController
) : BaseViewModel<Unit>(Unit, dispatcherProvider) {
    /**
     * Opens the app settings through the controller-bound helper, then dismisses. Closing only
     * dismisses.
     */
    fun settingsClick() {
        intentHelper.openAppSettings()
        controller.dismiss()
    }

    fun closeClick() = controller.dismiss()
}
