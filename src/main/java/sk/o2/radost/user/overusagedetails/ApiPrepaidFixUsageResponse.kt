/*
 * Serializable response wrapper holding one required prepaid fix usage object.
 */
package sk.o2.radost.user.overusagedetails

import kotlinx.serialization.Serializable

@Serializable
data class ApiPrepaidFixUsageResponse(
    val prepaidFixUsage: ApiPrepaidFixUsage,
)
