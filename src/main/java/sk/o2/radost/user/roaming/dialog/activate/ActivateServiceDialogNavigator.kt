/*
 * Marker type that the dialog controller implements; it declares no members.
 */
package sk.o2.radost.user.roaming.dialog.activate

interface ActivateServiceDialogNavigator
