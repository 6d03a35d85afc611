/*
 * A sealed base for phone number variants, so when checks over them can be exhaustive.
 */
package sk.o2.radost.user.ratedevents.data

sealed class PhoneNumber
