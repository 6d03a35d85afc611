package sk.o2.permissions

/**
 * Reordering constants changes their ordinals and their compareTo order.
 */
enum class Permission {
    CAMERA, FINE_LOCATION, COARSE_LOCATION, READ_PHONE_STATE, READ_CONTACTS, WRITE_EXTERNAL_STORAGE, NOTIFICATIONS
}
