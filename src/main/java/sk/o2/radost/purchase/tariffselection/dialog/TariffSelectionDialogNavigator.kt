/*
 * A marker interface with no members, implemented by the tariff selection dialog controller.
 */
package sk.o2.radost.purchase.tariffselection.dialog

interface TariffSelectionDialogNavigator
