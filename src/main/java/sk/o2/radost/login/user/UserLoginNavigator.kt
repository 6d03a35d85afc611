/*
 * Marker type, declaring no members, that UserLoginController implements.
 */
package sk.o2.radost.login.user

interface UserLoginNavigator
