/*
 * Deserialization shape of one country entry, with its zone as a string and names keyed sk, en and
 * hu.
 */
package sk.o2.radost.user.roaming.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class JsonRoamingCountry(
  val zone: String,
  @SerialName("sk")
  val slovakName: String,
  @SerialName("en")
  val englishName: String,
  @SerialName("hu")
  val hungarianName: String,
)
