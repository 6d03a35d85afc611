/*
 * Continue callback that asks the requester to ensure camera access under PERMISSION_CAMERA. It
 * moves on only when that call reports true.
 */
package sk.o2.radost.order.barcodescanner

import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ensurePermission

internal class RequestCameraPermissionAction(
    private val model: BarcodeScannerInstructionsViewModel
) : () -> Unit {

    override fun invoke() {
        // On a false result, this invoke does nothing more.
        if (model.permissionRequester.ensurePermission(PERMISSION_CAMERA, SystemPermission.CAMERA)) {
            model.controller.navigateAfterPermission(true)
        }
    }
}
