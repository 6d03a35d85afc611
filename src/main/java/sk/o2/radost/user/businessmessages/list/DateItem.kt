/*
 * Date header item whose Item key is the timestamp's decimal string.
 */
package sk.o2.radost.user.businessmessages.list

data class DateItem(val timestamp: Long) : Item(timestamp.toString())
