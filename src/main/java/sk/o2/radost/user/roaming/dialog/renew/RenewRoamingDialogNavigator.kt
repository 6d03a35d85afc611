/*
 * Marker interface with no members, implemented by the renew roaming dialog controller.
 */
package sk.o2.radost.user.roaming.dialog.renew

interface RenewRoamingDialogNavigator
