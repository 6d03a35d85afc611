/*
 * Holds one promo code, its optional expiry timestamp, the number it is assigned to, and its
 * state.
 */
package sk.o2.promocodes

import sk.o2.msisdn.Msisdn

data class PromoCode(
    val id: PromoCodeId,
    val value: String,
    val validToTimestamp: Long?,
    val type: Type,
    val assignedToMsisdn: Msisdn?,
) {
    enum class Type {
        ACTIVE,
        USED,
        RESERVED
    }
}
