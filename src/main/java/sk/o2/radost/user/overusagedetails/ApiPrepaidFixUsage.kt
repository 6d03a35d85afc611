/*
 * Serializable usage for one bill cycle; both date strings and the charge list are nullable.
 */
package sk.o2.radost.user.overusagedetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPrepaidFixUsage(
    val billCycleStartDate: String?,

    val billCycleEndDate: String?,

    @SerialName("accummulatedCharges") // typo in API
    val accumulatedCharges: List<ApiAccumulatedCharge>?,
)
