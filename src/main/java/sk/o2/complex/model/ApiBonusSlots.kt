/*
 * Holds the optional list read from the JSON key bonusSlot.
 */
package sk.o2.complex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiBonusSlots(
  @Json(name = "bonusSlot")
  val bonusSlots: List<ApiBonusSlot>?
)
