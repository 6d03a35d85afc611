/*
 * Dagger factory that builds a DebtComplexProcessor from a DebtDao. It asks the DebtDao provider
 * again on every get() call rather than caching the result.
 */
package sk.o2.radost.user.payment

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.DebtDao_Factory

public class DebtComplexProcessor_Factory(
    debtDao: DebtDao_Factory,
) : Factory<DebtComplexProcessor> {
    private val debtDao: Provider<DebtDao> = debtDao

    public override fun `get`(): DebtComplexProcessor = DebtComplexProcessor(debtDao.get())

    public companion object
}
