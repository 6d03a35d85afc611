/*
 * Adds a check-then-request helper on any requester, and the mapping from SystemPermission to the
 * platform permission string that requesters act on. Requesters call toCommand before every check
 * or request, so this mapping decides which permissions ever reach the system.
 */
package sk.o2.systempermissions.requester

import android.Manifest
import android.os.Build
import sk.o2.systempermissions.SystemPermission

// Returns true if already granted; otherwise starts a request and returns false.
fun SystemPermissionRequester.ensurePermission(
    requestCode: Int,
    permission: SystemPermission,
): Boolean {
    // Because isGranted runs first, a permission that is already granted is never requested again.
    // The outcome of a request started here is not reflected in this return value.
    return isGranted(permission).also { granted ->
        if (!granted) requestPermission(requestCode, permission)
    }
}

/**
 * The when has no else branch, so a new SystemPermission constant will not compile until it gets a
 * mapping here.
 */
internal fun SystemPermission.toCommand(): SystemPermissionCommand {
    return when (this) {
        SystemPermission.CAMERA -> SystemPermissionCommand.DoRequest(
            Manifest.permission.CAMERA
        )
        SystemPermission.ACCESS_FINE_LOCATION -> SystemPermissionCommand.DoRequest(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        SystemPermission.ACCESS_COARSE_LOCATION -> SystemPermissionCommand.DoRequest(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        SystemPermission.READ_PHONE_STATE -> SystemPermissionCommand.DoRequest(
            Manifest.permission.READ_PHONE_STATE
        )
        SystemPermission.READ_CONTACTS -> SystemPermissionCommand.DoRequest(
            Manifest.permission.READ_CONTACTS
        )
        SystemPermission.WRITE_EXTERNAL_STORAGE -> SystemPermissionCommand.DoRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        SystemPermission.POST_NOTIFICATIONS -> {
            // The runtime notification permission exists only from API 33 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SystemPermissionCommand.DoRequest(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // On API 32, for example, this makes the Controller requester report the
                // permission as granted (when an activity is attached) and skip it in every
                // request.
                SystemPermissionCommand.AssumeGranted
            }
        }
    }
}
