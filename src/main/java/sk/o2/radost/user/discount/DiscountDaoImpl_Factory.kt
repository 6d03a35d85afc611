/*
 * Constructs a new DiscountDaoImpl on each get() call, pulling the queries, the sent-mutation
 * helper and the dispatcher provider in that constructor order. Its DispatcherProvider is the
 * sk.o2.base type, not the sk.o2.dispatcherprovider one.
 */
package sk.o2.radost.user.discount

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.di.MutationModule_SentMutationResetterFactory
import sk.o2.radost.db.di.DatabaseModule_DiscountQueriesFactory

public class DiscountDaoImpl_Factory(
  @JvmField public val discountQueriesProvider: DatabaseModule_DiscountQueriesFactory,
  sentMutationResetterProvider: MutationModule_SentMutationResetterFactory,
  @JvmField public val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<DiscountDaoImpl> {
  /**
   * Held as Provider<SentMutationHelper>, so get() yields that helper type.
   */
  @JvmField
  public val sentMutationResetterProvider: Provider<SentMutationHelper> =
      sentMutationResetterProvider

  override fun `get`(): DiscountDaoImpl =
      DiscountDaoImpl(discountQueriesProvider.get(), sentMutationResetterProvider.get(),
      dispatcherProvider.get())

  public companion object
}
