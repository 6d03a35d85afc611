/*
 * Dagger factory that assembles a DebtDao from a dispatcher provider, debt queries and a
 * sent-mutation helper. Each get() call takes a value from all three providers and passes them in
 * the order the constructor expects.
 */
package sk.o2.radost.user.payment.data

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.di.MutationModule_SentMutationResetterFactory
import sk.o2.radost.db.di.DatabaseModule_DebtQueriesFactory
import sk.o2.radost.user.payment.db.DebtQueries

public class DebtDao_Factory(
    dispatcherProvider: Provider<DispatcherProvider>,
    debtQueries: DatabaseModule_DebtQueriesFactory,
    sentMutationHelper: MutationModule_SentMutationResetterFactory,
) : Factory<DebtDao> {
    private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    /**
     * Held as the concrete factory type rather than a Provider, so get() casts its result to
     * DebtQueries.
     */
    private val debtQueries: DatabaseModule_DebtQueriesFactory = debtQueries

    private val sentMutationHelper: Provider<SentMutationHelper> = sentMutationHelper

    public override fun `get`(): DebtDao = DebtDao(
        dispatcherProvider.get(),
        debtQueries.get() as DebtQueries,
        sentMutationHelper.get(),
    )

    public companion object
}
