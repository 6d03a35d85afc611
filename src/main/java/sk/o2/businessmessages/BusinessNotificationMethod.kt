/*
 * Enumerates the two business notification methods, PUSH and SMS.
 */
package sk.o2.businessmessages

enum class BusinessNotificationMethod {
    PUSH,
    SMS,
}
