/*
 * Marker interface with no members, implemented by the hints dialog controller.
 */
package sk.o2.radost.purchase.card.dialog

interface OnboardingCardRegistrationHintsDialogNavigator
