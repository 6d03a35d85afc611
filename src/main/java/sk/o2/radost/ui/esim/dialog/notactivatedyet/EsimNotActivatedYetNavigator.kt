/*
 * Empty interface with no members, implemented by the not-activated dialog controller.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet

interface EsimNotActivatedYetNavigator {
}
