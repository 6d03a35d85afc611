package sk.o2.permissions.requester

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import sk.o2.systempermissions.SystemPermission as Permission
import sk.o2.permissions.requester.PermissionCommand.AssumeGranted
import sk.o2.permissions.requester.PermissionCommand.DoRequest

class ControllerPermissionRequester(
    private val controller: Controller,
) : PermissionRequester {

    /**
     * AssumeGranted sends no request, so no result ever comes back for requestCode.
     */
    override fun request(requestCode: Int, permission: Permission): Unit =
        when (val command = toCommand(permission)) {
            // Permission is always granted.
            is AssumeGranted -> Unit

            // Permission needs a runtime request.
            is DoRequest -> controller.requestPermissions(arrayOf(command.permission), requestCode)
        }

    /**
     * Every batch uses the fixed code 420. If all entries are AssumeGranted, an empty array is
     * still passed on.
     */
    override fun requestAll(permissions: Set<Permission>): Unit {
        controller.requestPermissions(
            permissions
                .mapNotNull { permission ->
                    when (val command = toCommand(permission)) {
                        // Permission is always granted.
                        is AssumeGranted -> null

                        // Permission needs a runtime request.
                        is DoRequest -> command.permission
                    }
                }
                .toTypedArray(),
            420
        )
    }

    override fun isGranted(permission: Permission): Boolean {
        // With no attached activity this returns false, even for permissions mapped to
        // AssumeGranted.
        val activity = controller.activity ?: return false
        return when (val command = toCommand(permission)) {
            is AssumeGranted -> true
            is DoRequest ->
                ContextCompat.checkSelfPermission(activity, command.permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
