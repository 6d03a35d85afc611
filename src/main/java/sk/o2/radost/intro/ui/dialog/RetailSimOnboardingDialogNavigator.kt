/*
 * Marker interface for the retail SIM dialog's navigator; it declares no members.
 */
package sk.o2.radost.intro.ui.dialog

interface RetailSimOnboardingDialogNavigator
