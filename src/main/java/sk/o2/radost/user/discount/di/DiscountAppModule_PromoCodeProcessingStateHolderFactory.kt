/*
 * Dagger factory that builds a new promo code processing state holder on each get call, backed by
 * the DAO taken from the DAO factory on that call.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import sk.o2.promocodes.PromoCodeProcessingStateHolder
import sk.o2.radost.user.discount.DiscountDao
import sk.o2.radost.user.discount.DiscountDaoImpl_Factory
import sk.o2.radost.user.discount.PromoCodeProcessingStateHolderImpl

class DiscountAppModule_PromoCodeProcessingStateHolderFactory(
  val discountDaoProvider: DiscountDaoImpl_Factory
) : Factory<PromoCodeProcessingStateHolder> {
  override fun get(): PromoCodeProcessingStateHolder {
    val dao: DiscountDao = discountDaoProvider.get()
    return PromoCodeProcessingStateHolderImpl(dao)
  }

  companion object
}
