/*
 * Holds the two functions that turn a set of user roles or subscriber grants into a Permission.
 */
package sk.o2.permissions

@Suppress("LongParameterList")
class PermissionMappers(
    val grantMapper: (Set<*>) -> Any?,
    val permissionMapper: (Set<*>) -> Any?,
)
