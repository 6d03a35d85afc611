package sk.o2.permissions

/**
 * Holds both mappers (ServiceQueryEmitter kinds 15 and 16 in the first commit's grab-bag); callers cast each emitted result to Permission.
 */
@Suppress("LongParameterList")
class PermissionMappers(
    val grantMapper: (Any?) -> Any?,
    val permissionMapper: (Any?) -> Any?,
)
