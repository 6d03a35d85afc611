/*
 * Serializable wrapper reading the port-in date from the JSON field "porting".
 */
package sk.o2.radost.portin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortInDateResponse(@SerialName("porting") val portInDate: ApiPortInDate)
