/*
 * Marker interface with no members; the settings dialog controller implements it and hands itself
 * to its view model.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

interface AutomaticPackageSettingsDialogNavigator
