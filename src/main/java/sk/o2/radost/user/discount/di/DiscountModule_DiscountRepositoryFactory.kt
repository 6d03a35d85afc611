/*
 * Dagger factory that creates a discount repository on each get call from the subscriber id held
 * by the instance factory and a DAO taken from the DAO factory.
 */
package sk.o2.radost.user.discount.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import sk.o2.radost.user.discount.DiscountDao
import sk.o2.radost.user.discount.DiscountDaoImpl_Factory
import sk.o2.radost.user.discount.DiscountRepository
import sk.o2.radost.user.discount.DiscountRepositoryImpl
import sk.o2.subscriber.SubscriberId

class DiscountModule_DiscountRepositoryFactory(
  val subscriberId: InstanceFactory<SubscriberId>,
  val discountDao: DiscountDaoImpl_Factory
) : Factory<DiscountRepository> {
  override fun get(): DiscountRepository {
    val id: SubscriberId = subscriberId.get()
    val dao: DiscountDao = discountDao.get()
    return DiscountRepositoryImpl(id, dao)
  }

  companion object
}
