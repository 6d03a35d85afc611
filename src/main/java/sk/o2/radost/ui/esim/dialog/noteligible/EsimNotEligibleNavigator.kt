/*
 * Empty interface with no members, implemented by the not-supported dialog controller.
 */
package sk.o2.radost.ui.esim.dialog.noteligible

interface EsimNotEligibleNavigator {
}
