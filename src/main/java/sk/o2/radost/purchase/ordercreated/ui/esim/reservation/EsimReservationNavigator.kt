/*
 * Interface with no members, implemented by EsimReservationController.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation

interface EsimReservationNavigator
