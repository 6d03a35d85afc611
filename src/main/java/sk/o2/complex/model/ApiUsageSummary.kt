/*
 * The price after applied FU, both without and with VAT, plus the list of accumulated charges.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUsageSummary(
    val priceAfterAppliedFU: Double,
    val priceAfterAppliedFUWithVAT: Double,
    val accummulatedCharges: List<ApiAccumulatedCharge>,
)
