package sk.o2.radost.settings.tariffchange

import kotlinx.coroutines.flow.SharedFlow
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

/**
 * changeTariff returns nothing; its outcome arrives only through events as Success or Error.
 */
interface TariffChanger {
  val events: SharedFlow<Event>

  fun changeTariff(
    newTariffId: TariffId,
    newAnnualPaymentId: PaymentPeriodId?,
    oldTariffId: TariffId?,
    oldAnnualPaymentId: PaymentPeriodId?,
    trialTariffInstanceId: Long?,
  )

  sealed class Event {
    data object Success : Event()

    data class Error(val errorDetails: ErrorDetails) : Event()
  }
}
