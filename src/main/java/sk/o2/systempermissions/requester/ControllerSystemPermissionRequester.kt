/*
 * Maps each SystemPermission to a command and acts on it through a Conductor Controller: checks go
 * through the controller's activity and requests through the controller itself. Permissions that
 * map to AssumeGranted are never asked for.
 */
package sk.o2.systempermissions.requester

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import sk.o2.systempermissions.SystemPermission

class ControllerSystemPermissionRequester(
    private val controller: Controller,
) : SystemPermissionRequester {

    override fun isGranted(permission: SystemPermission): Boolean {
        // With no attached activity the result is false, even for a permission that maps to
        // AssumeGranted.
        return controller.activity?.let { context ->
            when (val command = permission.toCommand()) {
                SystemPermissionCommand.AssumeGranted -> true
                is SystemPermissionCommand.DoRequest -> ContextCompat.checkSelfPermission(
                    context, command.permission
                ) == PackageManager.PERMISSION_GRANTED
            }
        } ?: false
    }

    override fun requestPermission(requestCode: Int, permission: SystemPermission) {
        when (val command = permission.toCommand()) {
            SystemPermissionCommand.AssumeGranted -> {}
            is SystemPermissionCommand.DoRequest -> controller.requestPermissions(
                arrayOf(command.permission),
                requestCode,
            )
        }
    }

    override fun requestPermissions(permissions: Set<SystemPermission>) {
        val permissionsArray = permissions.mapNotNull { permission ->
            when (val command = permission.toCommand()) {
                SystemPermissionCommand.AssumeGranted -> null
                is SystemPermissionCommand.DoRequest -> command.permission
            }
        }.toTypedArray()
        // Every batch uses the same fixed request code 420, so results of all batches arrive under
        // one code. The array is empty when the set is empty or when every entry maps to
        // AssumeGranted.
        controller.requestPermissions(permissionsArray, 420)
    }
}
