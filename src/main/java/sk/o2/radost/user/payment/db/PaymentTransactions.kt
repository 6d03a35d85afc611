/*
 * Row type for the per-subscriber transaction list, with one field per selected column in the
 * order the mapper receives them.
 */
package sk.o2.radost.user.payment.db

import androidx.compose.runtime.internal.StabilityInferred
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.tariff.TariffId

@StabilityInferred(parameters = 0)
public data class PaymentTransactions(
  public val id: String,
  public val amount: Double,
  public val originalAmount: Double?,
  public val timestamp: Long,
  public val hasDetail: Boolean,
  public val type: PaymentTransaction.Type,
  public val tariffId: TariffId?,
)
