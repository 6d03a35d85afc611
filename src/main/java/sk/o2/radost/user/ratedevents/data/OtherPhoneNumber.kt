/*
 * A phone number variant for numbers kept as a plain string.
 */
package sk.o2.radost.user.ratedevents.data

data class OtherPhoneNumber(val value: String) : PhoneNumber()
