/*
 * Holds a registered card's id, number and optional consent, converted by
 * RegisteredCardJsonAdapter.
 */
package sk.o2.registeredcard.model

import kc.p_2

@p_2(generateAdapter = true)
public data class RegisteredCard(
  val id: Long,
  val number: String,
  val consent: String?
)
