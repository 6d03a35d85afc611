/*
 * Dagger factory that supplies a DebtComplexProcessor as an ApiComplexProcessor.
 */
package sk.o2.radost.user.payment.data.di

import dagger.internal.Factory
import sk.o2.complex.ApiComplexProcessor
import sk.o2.radost.user.payment.DebtComplexProcessor
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.DebtDao_Factory

class PaymentTransactionsModule_DebtComplexProcessorFactory(
  val debtDao: DebtDao_Factory,
) : Factory<ApiComplexProcessor> {
  /**
   * Each call builds a new processor around the DebtDao taken from debtDao.
   */
  override fun `get`() = DebtComplexProcessor(debtDao = debtDao.get())
}
