/*
 * Declares how to check and request system permissions, plus a helper for reading the grant
 * results that come back.
 */
package sk.o2.systempermissions.requester

import android.content.pm.PackageManager
import sk.o2.systempermissions.SystemPermission

interface SystemPermissionRequester {
    fun isGranted(permission: SystemPermission): Boolean
    fun requestPermission(requestCode: Int, permission: SystemPermission)
    fun requestPermissions(permissions: Set<SystemPermission>)

    companion object {
        // An empty array counts as not granted; otherwise every entry must equal
        // PERMISSION_GRANTED.
        fun allGranted(grantResults: IntArray): Boolean {
            return grantResults.isNotEmpty() && grantResults.all { res ->
                res == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
