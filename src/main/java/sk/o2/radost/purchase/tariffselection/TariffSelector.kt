/*
 * Records a tariff choice and decides where onboarding goes next. It reads the current onboarding
 * state, sends two analytics events and writes the tariff and payment period through a repository
 * transaction. It then picks the next screen from the state as it was read before that write.
 */
package sk.o2.radost.purchase.tariffselection

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.first
import sk.o2.analytics.Analytics
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.tariffKey

@Inject
class TariffSelector(
  val onboardingFlowRepository: OnboardingFlowRepository,
  val analytics: Analytics,
) {
  suspend fun selectTariff(tariff: RadostTariff, timePeriod: Boolean): TariffSelectorResult {
    // Takes one snapshot of the state; if there is none, error throws IllegalStateException before
    // anything is tracked or written.
    val flow = onboardingFlowRepository.state.first()
      ?: error("No onboarding state available.")
    val selectedTariff = tariffKey(tariff.tariffId)

    analytics.trackEvent("tarif_change") { put("tariff", selectedTariff) }
    analytics.trackTarif("tarif", selectedTariff)

    onboardingFlowRepository.transaction {
      copy(
        tariffId = tariff.tariffId,
        annualPaymentPeriodId = if (timePeriod) tariff.annualPayment?.id else null,
      )
    }

    // For a flow started via ALTERNATIVE with a shipping address, this returns
    // GO_TO_SHIPPING_ADDRESS_CONFIRMATION; with no address, it returns
    // GO_TO_SHIPPING_ADDRESS_EDIT.
    return when {
      flow.startedVia != OnboardingFlow.StartedVia.ALTERNATIVE -> TariffSelectorResult.GO_TO_SIM_ORDER_SELECTION
      flow.shippingAddress != null -> TariffSelectorResult.GO_TO_SHIPPING_ADDRESS_CONFIRMATION
      else -> TariffSelectorResult.GO_TO_SHIPPING_ADDRESS_EDIT
    }
  }
}
