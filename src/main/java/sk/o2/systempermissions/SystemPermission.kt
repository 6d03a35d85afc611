package sk.o2.systempermissions

/**
 * Runtime permissions the app asks for; each maps to a manifest permission in toCommand.
 */
enum class SystemPermission {
    CAMERA,
    ACCESS_FINE_LOCATION,
    ACCESS_COARSE_LOCATION,
    READ_PHONE_STATE,
    READ_CONTACTS,
    WRITE_EXTERNAL_STORAGE,
    POST_NOTIFICATIONS,
}
