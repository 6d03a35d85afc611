/*
 * Date entry for rated events that holds a timestamp and passes no key to Item.
 */
package sk.o2.radost.user.ratedevents

data class DateItem(val timestamp: Long) : Item()
