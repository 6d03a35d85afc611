/*
 * Navigation contract with no members, implemented by the tariff selection controller.
 */
package sk.o2.radost.purchase.tariffselection

interface TariffSelectionNavigator {
}
