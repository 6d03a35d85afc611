/*
 * Serializable JSON model of the porting date, kept as a raw string that may be null.
 */
package sk.o2.radost.portin.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiPortInDate(
    val date: String?,
    val virtual: Boolean
)
