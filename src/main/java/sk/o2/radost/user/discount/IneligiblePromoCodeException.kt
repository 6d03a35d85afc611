/*
 * Runtime error that keeps the rejected promo code and quotes it in its message.
 */
package sk.o2.radost.user.discount

internal class IneligiblePromoCodeException(
        val promoCode: String
) : RuntimeException("Promo code '$promoCode' is not eligible")
