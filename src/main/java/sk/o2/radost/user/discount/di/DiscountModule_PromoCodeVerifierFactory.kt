/*
 * Dagger factory for the promo code verifier whose get method throws NullPointerException on every
 * call.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import sk.o2.radost.user.discount.PromoCodeVerifier

class DiscountModule_PromoCodeVerifierFactory : Factory<PromoCodeVerifier> {
  override fun get(): PromoCodeVerifier = throw NullPointerException()

  companion object
}
