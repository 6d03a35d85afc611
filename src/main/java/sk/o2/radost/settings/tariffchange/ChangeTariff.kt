/*
 * Carries one tariff change as a value: the new and old tariff ids, plus the new and old annual
 * payment period ids, each of which may be null.
 */
package sk.o2.radost.settings.tariffchange

import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

data class ChangeTariff(
  val newTariffId: TariffId,
  val oldTariffId: TariffId,
  val newAnnualPaymentId: PaymentPeriodId?,
  val oldAnnualPaymentId: PaymentPeriodId?,
) {
  /**
   * Prints every property by name, in declaration order.
   */
  override fun toString(): String =
    "ChangeTariff(" +
      "newTariffId=$newTariffId, oldTariffId=$oldTariffId, " +
      "newAnnualPaymentId=$newAnnualPaymentId, oldAnnualPaymentId=$oldAnnualPaymentId)"
}
