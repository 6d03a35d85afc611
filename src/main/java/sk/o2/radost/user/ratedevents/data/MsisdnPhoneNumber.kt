/*
 * A phone number variant that holds an Msisdn value instead of raw text.
 */
package sk.o2.radost.user.ratedevents.data

import sk.o2.msisdn.Msisdn

data class MsisdnPhoneNumber(val value: Msisdn) : PhoneNumber()
