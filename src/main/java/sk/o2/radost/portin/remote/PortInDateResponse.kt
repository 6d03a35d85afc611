/*
 * Serializable wrapper that maps the JSON "porting" object onto ApiPortInDate.
 */
package sk.o2.radost.portin.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PortInDateResponse(
    @SerialName("porting")
    val portInDate: ApiPortInDate
)
