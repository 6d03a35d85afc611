/*
 * A marker interface with no members, implemented by ZoneInfoDialogController.
 */
package sk.o2.radost.user.roaming.dialog.info

interface ZoneInfoDialogNavigator
