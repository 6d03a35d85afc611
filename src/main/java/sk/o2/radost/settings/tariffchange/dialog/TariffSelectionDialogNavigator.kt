/*
 * Empty navigator contract for the tariff selection dialog, declaring no members.
 */
package sk.o2.radost.settings.tariffchange.dialog

interface TariffSelectionDialogNavigator {}
