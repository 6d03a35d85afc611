/*
 * Drives the tariff selection screen by merging the tariff list, the onboarding shipping address
 * and start source, and a prices URL into one State, and by turning a user's pick into the next
 * onboarding step. State fills only after setup launches its collector in scope, which rebuilds
 * State on every upstream emission. Each pick goes first through tariffSelector, and its result
 * decides which onboarding transition runs.
 */
package sk.o2.radost.purchase.tariffselection

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.Quadruple
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.tariffSelectedChooseSimDelivery
import sk.o2.radost.onboarding.tariffSelectedWithAddress
import sk.o2.radost.onboarding.tariffSelectedWithoutAddress
import sk.o2.radost.onboarding.tariffSelectionBackClicked
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.tariff.findFirstData
import sk.o2.radost.tariff.findFirstMax
import sk.o2.radost.tariff.findFirstMid
import sk.o2.radost.tariff.findFirstMin
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class TariffSelectionViewModel(
    state: TariffSelectionViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val tariffRepository: TariffRepositoryImpl,
    private val tariffSelector: TariffSelector,
    private val onboardingFlow: OnboardingFlow,
    private val urlsRepository: UrlsRepositoryImpl,
    internal val selectionController: TariffSelectionController,
) : BaseViewModel<TariffSelectionViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // combine waits until all four flows have emitted once, then emits again whenever any
            // of them does. Both onboarding values come from the same state flow, so one
            // onboarding change can cause two emissions.
            combine(
                tariffRepository.tariffs,
                onboardingFlow.state.map { it?.shippingAddress },
                onboardingFlow.state.map { it?.startedVia },
                urlsRepository.newTariffPricesUrl
            ) { tariffs, shippingAddress, startedVia, newTariffPricesUrl ->
                Quadruple(tariffs, shippingAddress, startedVia, newTariffPricesUrl)
            }
                .collect { (tariffs, shippingAddress, startedVia, newTariffPricesUrl) ->
                    val allTariffs = buildList {
                        // The display order is fixed, and a null lookup is skipped. With no
                        // findFirstData match, the list holds three tariffs in the order max, mid,
                        // min.
                        tariffs.findFirstMax()?.let(::add)
                        tariffs.findFirstData()?.let(::add)
                        tariffs.findFirstMid()?.let(::add)
                        tariffs.findFirstMin()?.let(::add)
                    }
                    // A fresh State is built on each emission, so the first emission fully
                    // replaces the state passed into the constructor.
                    reduce {
                        State(
                            tariffs = allTariffs,
                            shippingAddress = shippingAddress,
                            startedVia = startedVia,
                            newTariffPricesUrl = newTariffPricesUrl,
                        )
                    }
                }
        }
    }

    fun backClick() = scope.launch { onboardingFlow.tariffSelectionBackClicked() }

    fun tariffSelected(tariff: RadostTariff, isAnnualPeriod: Boolean) {
        scope.launch {
            // This when covers all three results, and each passes the same tariffId. The results
            // differ only in which onboarding transition follows.
            when (tariffSelector.selectTariff(tariff, isAnnualPeriod)) {
                TariffSelectorResult.GO_TO_SIM_ORDER_SELECTION -> onboardingFlow.tariffSelectedChooseSimDelivery(tariff.tariffId)
                TariffSelectorResult.GO_TO_SHIPPING_ADDRESS_CONFIRMATION -> onboardingFlow.tariffSelectedWithAddress(tariff.tariffId)
                TariffSelectorResult.GO_TO_SHIPPING_ADDRESS_EDIT -> onboardingFlow.tariffSelectedWithoutAddress(tariff.tariffId)
            }
        }
    }

    data class State(
        val tariffs: List<RadostTariff>,
        val shippingAddress: OnboardingFlow.State.ShippingAddress?,
        val startedVia: OnboardingFlow.StartedVia?,
        val newTariffPricesUrl: Url?
    )
}
