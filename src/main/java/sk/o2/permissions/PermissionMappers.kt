package sk.o2.permissions

import sk.o2.servicedetails.db.ServiceQueryEmitter

/**
 * Holds both emitters; callers cast each emitted result to Permission.
 */
@Suppress("LongParameterList")
class PermissionMappers(
    val grantMapper: ServiceQueryEmitter,
    val permissionMapper: ServiceQueryEmitter,
)
