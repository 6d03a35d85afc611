/*
 * Unchecked exception for a promo code that has already been used or is invalid.
 */
package sk.o2.radost.easteregg

public class UsedPromoCodeException : RuntimeException(
  "Promo code has already been used or is invalid",
)
