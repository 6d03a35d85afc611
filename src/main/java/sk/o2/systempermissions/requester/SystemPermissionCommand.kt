/*
 * Either a platform permission name to request, or a marker meaning the permission counts as
 * granted.
 */
package sk.o2.systempermissions.requester

internal sealed class SystemPermissionCommand {
    data class DoRequest(val permission: String) : SystemPermissionCommand()
    data object AssumeGranted : SystemPermissionCommand()
}
