/*
 * Describes one serializable service setting: a raw string value with an optional input type,
 * validation kind, slider bounds and three flags.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, missing Boolean flags decode as false, but the nullable fields have
 * no defaults and must appear, even as null.
 */
@Serializable
data class ServiceParameter(
    val key: String,
    val value: String,
    val type: Type?,
    val displayName: String?,
    val validationType: ValidationType?,
    val adjustmentProperties: AdjustmentProperties?,
    val isMandatory: Boolean = false,
    val isChangeable: Boolean = false,
    val isVisible: Boolean = false,
) {
    @Serializable
    data class AdjustmentProperties(
        val minValue: Int,
        val maxValue: Int,
        val defaultValue: Int,
        val primaryConversionFactor: Double,
        val primaryUnit: String,
        val secondaryConversionFactor: Double,
        val secondaryUnit: String,
    )

    enum class Type { EMAIL, PHONE, SLIDER }

    enum class ValidationType { EMAIL, MSISDN, AUTO_TOP_UP_AMOUNT, CLUB_CARD; }
}
