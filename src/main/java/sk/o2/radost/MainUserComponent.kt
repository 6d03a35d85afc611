/*
 * Declares an interface with no members, so implementers inherit nothing from it.
 */
package sk.o2.radost

interface MainUserComponent
