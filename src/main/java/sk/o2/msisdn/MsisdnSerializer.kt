/*
 * Serializes Msisdn through IdSerializer, rebuilding values with the Msisdn constructor under the
 * name msisdn.
 */
package sk.o2.msisdn

import sk.o2.serialization.IdSerializer

public object MsisdnSerializer : IdSerializer<Msisdn>(::Msisdn, "msisdn")
