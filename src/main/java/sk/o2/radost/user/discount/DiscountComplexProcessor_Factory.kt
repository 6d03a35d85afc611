/*
 * Builds a new DiscountComplexProcessor on each get() call. Each time, it asks the stored
 * DiscountDaoImpl factory for a new DAO, so no two processors share one.
 */
package sk.o2.radost.user.discount

import dagger.internal.Factory
import dagger.internal.Provider

public class DiscountComplexProcessor_Factory(
  daoProvider: DiscountDaoImpl_Factory,
) : Factory<DiscountComplexProcessor> {
  @JvmField
  public val daoProvider: Provider<DiscountDaoImpl> = daoProvider

  override fun `get`(): DiscountComplexProcessor = DiscountComplexProcessor(daoProvider.get())

  public companion object
}
