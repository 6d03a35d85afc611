/*
 * Three-way permission outcome: granted, requires elevation first, or denied.
 */
package sk.o2.user

enum class UserPermission {
	GRANTED, NEEDS_ELEVATION, DENIED
}
