/*
 * Module-internal allowance values; voice quantity and over-usage unit price may be absent.
 */
package sk.o2.radost.tariff

internal data class FuAllowance(
    val dataQuantity: String,
    val voiceQuantity: String?,
    val euRoamingAllowance: String,
    val overUsageUnitPrice: Double?,
)
