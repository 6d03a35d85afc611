/*
 * Declares the tariff repository type, which has no members of its own.
 */
package sk.o2.radost.tariff

interface TariffRepository
