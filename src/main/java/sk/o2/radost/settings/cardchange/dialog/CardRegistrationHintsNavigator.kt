/*
 * Marker interface with no members, implemented by the hints dialog controller.
 */
package sk.o2.radost.settings.cardchange.dialog

interface CardRegistrationHintsNavigator
