/*
 * Serializable charge entry: category, ISO unit, quantity and value including VAT.
 */
package sk.o2.radost.user.overusagedetails

import kotlinx.serialization.Serializable

@Serializable
data class ApiAccumulatedCharge(
    val category: String,

    val chargeUnitISO: String,

    val chargeQuantity: Double,

    val chargeValueWithVAT: Double,
)
