/*
 * Holds a required tariff id and an optional price, whose JSON key is originalPriceWithVAT.
 */
package sk.o2.registeredcard.remote

import kc.k_2
import kc.p_2

@p_2(generateAdapter = true)
internal data class TariffDetail(
  @k_2(name = "tariffId")
  val tariffId: String,
  @k_2(name = "originalPriceWithVAT")
  val originalPriceWithVat: Double?
)
