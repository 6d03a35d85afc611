/*
 * Dagger factory that creates a discount complex processor on each get call, pairing the DAO from
 * its factory with a newly built DiscountDataMapper.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import sk.o2.complex.ApiComplexProcessor
import sk.o2.radost.user.discount.DiscountComplexProcessor
import sk.o2.radost.user.discount.DiscountDao
import sk.o2.radost.user.discount.DiscountDaoImpl_Factory
import sk.o2.radost.user.discount.DiscountDataMapper

class DiscountModule_DiscountComplexProcessorFactory(
  val discountDao: DiscountDaoImpl_Factory
) : Factory<ApiComplexProcessor> {
  override fun get(): ApiComplexProcessor {
    val dao: DiscountDao = discountDao.get()
    return DiscountComplexProcessor(dao, DiscountDataMapper())
  }

  companion object
}
