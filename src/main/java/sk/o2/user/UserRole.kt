/*
 * Enumerates eight user roles, covering a portal account, several subscriber variants and customer
 * kinds.
 */
package sk.o2.user

enum class UserRole {
	PORTAL_ACCOUNT,
	LIMITED_SUBSCRIBER,
	SCOPED_SUBSCRIBER,
	STRICT_SUBSCRIBER,
	RELAXED_SUBSCRIBER,
	CUSTOMER,
	VLC_SUBSCRIBER,
	VLC_CUSTOMER,
}
