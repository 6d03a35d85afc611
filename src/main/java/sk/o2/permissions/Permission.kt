package sk.o2.permissions

/**
 * Whether the user may act on a subscriber: granted, denied, or granted after a stronger login
 * (elevation). The system permissions the app asks Android for are
 * sk.o2.systempermissions.SystemPermission.
 */
enum class Permission {
    GRANTED, DENIED, NEEDS_ELEVATION
}
