/*
 * Contract for looking up a subscriber number's port-in date as a domain value.
 */
package sk.o2.radost.portin

import sk.o2.msisdn.Msisdn

interface PortInDateRepository
{
  suspend fun fetchPortInDate(msisdn: Msisdn): PortInDate
}
