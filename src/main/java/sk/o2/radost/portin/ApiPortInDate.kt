package sk.o2.radost.portin

import kotlinx.serialization.Serializable

/**
 * @param date port-in date as text, or null
 */
@Serializable
data class ApiPortInDate(
  val date: String?,
  val virtual: Boolean,
)
