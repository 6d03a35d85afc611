/*
 * Exception holding the rejected promo code and optional reason, both formatted into its message.
 */
package sk.o2.promocodes

public class IneligiblePromoCodeException(public val promoCode: String, public val reason: String?) :
   RuntimeException("Promo code '$promoCode' is not eligible with reason '$reason'.")
