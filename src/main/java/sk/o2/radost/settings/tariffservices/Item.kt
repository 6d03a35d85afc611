/*
 * The root of the sealed hierarchy of list rows; every row must supply a title string.
 */
package sk.o2.radost.settings.tariffservices

sealed class Item {
    abstract val title: String
}
