package sk.o2.promocodes

/** What a promo code may look like before it is sent: 1 to 15 letters and digits. */
object PromoCodeValidation {
    val regex: Lazy<Regex> = lazy { Regex("^[A-Za-z0-9]{1,15}$") }

    fun isPromoCodeValid(promoCode: String): Boolean = regex.value.matches(promoCode)
}
