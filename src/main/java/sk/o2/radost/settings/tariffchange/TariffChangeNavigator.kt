/*
 * Declares an empty interface, which the tariff change controller implements.
 */
package sk.o2.radost.settings.tariffchange

interface TariffChangeNavigator
