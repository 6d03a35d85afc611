package sk.o2.radost.settings.tariffchange

import kotlinx.coroutines.flow.SharedFlow
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

/**
 * changeTariff returns nothing; its outcome arrives only through getEvents as Success or Error.
 */
interface TariffChanger {
  fun getEvents(): SharedFlow<Event>

  fun changeTariff(
    newTariffId: TariffId,
    newAnnualPaymentId: PaymentPeriodId?,
    oldTariffId: TariffId?,
    oldAnnualPaymentId: PaymentPeriodId?,
    timestamp: Long?,
  )

  sealed class Event {
    data object Success : Event()

    data class Error(val errorDetails: ErrorDetails) : Event()
  }
}
