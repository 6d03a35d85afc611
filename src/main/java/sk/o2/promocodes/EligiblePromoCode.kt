/*
 * Carries a promo code string with an optional description.
 */
package sk.o2.promocodes

public data class EligiblePromoCode(
   public val promoCode: String,
   public val description: String?
)
