/*
 * Marker type the info dialog controller implements, with no navigation methods.
 */
package sk.o2.radost.ui.esim.dialog.info

interface EsimInfoDialogNavigator
