/*
 * Creates a PromoCodeProcessingStateHolderImpl per get() call, each with its own new
 * DiscountDaoImpl from the stored DAO factory.
 */
package sk.o2.radost.user.discount

import dagger.internal.Factory

public class PromoCodeProcessingStateHolderImpl_Factory(
  @JvmField public val discountDaoProvider: DiscountDaoImpl_Factory,
) : Factory<PromoCodeProcessingStateHolderImpl> {
  override fun `get`(): PromoCodeProcessingStateHolderImpl =
      PromoCodeProcessingStateHolderImpl(discountDaoProvider.get())

  public companion object
}
