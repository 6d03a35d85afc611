/*
 * Derives the tariff change screen's state and small labels from subscriber tariff data. Extension
 * functions read the annual payment id or the after-trial payment period id from the active
 * tariff. yearsLabel picks a count-dependent string, and TariffChangeMapper assembles the view
 * model State.
 */
@file:JvmName("TariffChangeMapperKt")

package sk.o2.radost.settings.tariffchange

import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.radost.settings.R
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.MaxTariff
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.MinTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.radost.tariff.RadostTariff
import sk.o2.tariff.TariffId
import sk.o2.text.Texts
import sk.o2.url.Url

/**
 * A monthly payment period yields null, so null here means the tariff is not paid annually.
 */
internal fun ActiveTariff.annualPaymentId(): PaymentPeriodId? =
  when (val paymentPeriod = paymentPeriod) {
    is PaymentPeriod.Annually -> paymentPeriod.id
    is PaymentPeriod.Monthly -> null
  }

/**
 * Returns the after-trial payment period id, not a name. Only a TrialTariff gives a non-null
 * value. The when has no else branch, so any new ActiveTariff subtype must be listed here.
 */
internal fun ActiveTariff.trialTariffName(): PaymentPeriodId? =
  when (this) {
    is TrialTariff -> afterTrialPaymentPeriodId
    is MinTariff, is MidTariff, is MaxTariff, is DataTariff -> null
  }

/**
 * 1 takes the one-year string, 2 to 4 take the middle string, and everything else takes the last
 * string, including 0, 5 and negatives. For example, 3 gives the 2to4years text with "3" as its
 * argument.
 */
internal fun yearsLabel(years: Long) =
  when (years) {
    1L -> Texts.formatWithArg(R.string.radost_trialActivation_paymentPeriod_annually_1year, years.toString())
    in 2..4 -> Texts.formatWithArg(R.string.radost_trialActivation_paymentPeriod_annually_2to4years, years.toString())
    else -> Texts.formatWithArg(R.string.radost_trialActivation_paymentPeriod_annually_0or5to10years, years.toString())
  }

/**
 * The screen's state from its sources. Trial tariffs are not offered for a change; a trial whose
 * follow-up tariff is already chosen shows that tariff's title as the pending change.
 */
internal fun TariffChangeMapper(
  tariffs: List<RadostTariff>,
  activeTariff: ActiveTariff?,
  selectedTariffId: TariffId?,
  isGlobalProcessing: Boolean,
  newTariffPricesUrl: Url,
  isEasterEggVisible: Boolean,
) = TariffChangeViewModel.State(
  isGlobalProcessing = isGlobalProcessing,
  tariffs = tariffs.filterNot { it is RadostTariff.Trial },
  activeTariff = activeTariff,
  selectedTariffId = selectedTariffId,
  newTariffPricesUrl = newTariffPricesUrl,
  pendingTariffChangeInfo = (activeTariff as? TrialTariff)?.afterTrialTariffId
    ?.let { id -> tariffs.find { it.tariffId == id }?.title },
  isEasterEggVisible = isEasterEggVisible,
)
