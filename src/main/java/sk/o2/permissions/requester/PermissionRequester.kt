package sk.o2.permissions.requester

import android.content.pm.PackageManager
import sk.o2.systempermissions.SystemPermission as Permission

/**
 * Apply permission requests.
 */
interface PermissionRequester {

    /**
     * Requests [permission] with the given [requestCode].
     */
    fun request(requestCode: Int, permission: Permission)

    fun requestAll(permissions: Set<Permission>)

    fun isGranted(permission: Permission): Boolean

    /**
     * An empty grantResults array counts as not granted, so a request that returns no results
     * fails.
     */
    companion object {
        /**
         * Whether [grantResults] from a request call is non-empty and all granted.
         */
        fun allGranted(grantResults: IntArray): Boolean =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
