package sk.o2.permissions.requester

/**
 * How a permission is obtained.
 */
internal sealed class PermissionCommand {

    /**
     * Permission is always granted.
     */
    data object AssumeGranted : PermissionCommand()

    /**
     * Requests the given runtime permission.
     */
    data class DoRequest(val permission: String) : PermissionCommand()
}
