/*
 * Sealed root of every promo code list row type; its subclasses must stay in this package.
 */
package sk.o2.radost.settings.promocodes

sealed class Item
