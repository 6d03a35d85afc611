package sk.o2.complex.model

import com.squareup.moshi.JsonClass

/** How much of a free-unit allowance is used, remains and was rolled over; each amount has its unit. */
@JsonClass(generateAdapter = true)
data class ApiFuAllowanceUsage(
    val type: String?,
    val totalFU: Double,
    val totalFUUnit: String?,
    val utilizedFU: Double?,
    val utilizedFUUnit: String?,
    val remainingFU: Double?,
    val remainingFUUnit: String?,
    val rolledOverFU: Double?,
    val rolledOverFUUnit: String?,
    val initialRolledoverFU: Double?,
    val initialRolledoverFUUnit: String?,
    val totalEUFU: Double?,
    val totalEUFUUnit: String?,
    val utilizedEUFU: Double?,
    val utilizedEUFUUnit: String?,
    val remainingEUFU: Double?,
    val remainingEUFUUnit: String?,
    val totalBonusFU: Double?,
    val totalBonusFUUnit: String?,
    val remainingBonusFU: Double?,
    val remainingBonusFUUnit: String?,
    val validTo: String?,
    val resetCount: Int?,
)
