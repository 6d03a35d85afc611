/*
 * Serializes TariffId through IdSerializer, building values with TariffId's own constructor.
 */
package sk.o2.tariff

import sk.o2.serialization.IdSerializer

object TariffIdSerializer : IdSerializer<TariffId>(::TariffId, "tariffId")
