package sk.o2.permissions.requester

import android.Manifest
import android.os.Build
import sk.o2.systempermissions.SystemPermission as Permission
import sk.o2.permissions.requester.PermissionCommand.AssumeGranted
import sk.o2.permissions.requester.PermissionCommand.DoRequest

/**
 * Request if not granted.
 */
fun PermissionRequester.requestIfNotGranted(
    requestCode: Int,
    permission: Permission
): Boolean =
    isGranted(permission).also { granted ->
        if (!granted) {
            // The returned value is the state before this request, so a just-requested permission
            // still reads false.
            request(requestCode, permission)
        }
    }

/**
 * Maps by ordinal, so reordering Permission changes which manifest permission is used. Ordinals
 * past 6 throw.
 */
internal fun toCommand(permission: Permission): PermissionCommand {
    return when (permission.ordinal) {
        0 -> DoRequest(Manifest.permission.CAMERA)
        1 -> DoRequest(Manifest.permission.ACCESS_FINE_LOCATION)
        2 -> DoRequest(Manifest.permission.ACCESS_COARSE_LOCATION)
        3 -> DoRequest(Manifest.permission.READ_PHONE_STATE)
        4 -> DoRequest(Manifest.permission.READ_CONTACTS)
        5 -> DoRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // POST_NOTIFICATIONS needs a runtime request only from API 33. Below that it counts as
        // granted.
        6 ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DoRequest(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                AssumeGranted
            }
        else -> throw NoWhenBranchMatchedException()
    }
}
