/*
 * Builds a DiscountRepositoryImpl per get() call from a SubscriberId and a newly constructed
 * DiscountDaoImpl.
 */
package sk.o2.radost.user.discount

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import sk.o2.subscriber.SubscriberId

public class DiscountRepositoryImpl_Factory(
  subscriberIdProvider: InstanceFactory<SubscriberId>,
  discountDaoProvider: DiscountDaoImpl_Factory,
) : Factory<DiscountRepositoryImpl> {
  /**
   * An InstanceFactory hands back the one SubscriberId it wraps, so every repository from this
   * factory sees the same subscriber.
   */
  @JvmField
  public val subscriberIdProvider: Provider<SubscriberId> = subscriberIdProvider

  @JvmField
  public val discountDaoProvider: Provider<DiscountDaoImpl> = discountDaoProvider

  override fun `get`(): DiscountRepositoryImpl = DiscountRepositoryImpl(subscriberIdProvider.get(),
      discountDaoProvider.get())

  public companion object
}
