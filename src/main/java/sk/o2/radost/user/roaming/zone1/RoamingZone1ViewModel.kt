/*
 * Keeps the zone 1 roaming screen state matched to the subscriber's current tariff and the zone's
 * data price. Setup logs the selected country to analytics, then combines the tariff list, zone 1
 * prices and the subscriber's tariff, writing the matched tariff and the formatted data price into
 * state on each emission.
 */
package sk.o2.radost.user.roaming.zone1

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.tupleOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.formatter.formatPrice
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice
import sk.o2.radost.user.subscriber.SubscriberRepository

class RoamingZone1ViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val roamingRepository: RoamingRepositoryImpl,
    private val subscriberRepository: SubscriberRepository,
    private val tariffRepository: TariffRepositoryImpl,
    private val analytics: Analytics,
    val controller: RoamingZone1Controller,
) : BaseViewModel<RoamingZone1ViewModel.State>(initialState, dispatcherProvider) {

    /**
     * countryName comes only from the initial state; tariff and dataPrice start as given and are
     * replaced on each combined emission.
     */
    data class State(
        val countryName: String,
        val tariff: RadostTariff?,
        val dataPrice: String?,
    )

    override fun setup() {
        analytics.trackEvent("roaming_selected_country") { put("country", state.value.countryName) }

        /**
         * distinctUntilChanged skips subscriber updates that leave the tariff equal, so they do
         * not trigger a recompute.
         */
        val subscriberTariffs = subscriberRepository
            .subscriber
            .map { it?.tariff }
            .distinctUntilChanged()

        scope.launch {
            val simpleRadostTariffs = tariffRepository.tariffs
            // combine emits only after all three flows have emitted once, then again whenever any
            // of them emits.
            combine(
                simpleRadostTariffs,
                roamingRepository.zonePrices(RoamingZone.ZONE_1),
                subscriberTariffs,
                ::tupleOf,
            ).collect { (tariffs, zonePrices, activeTariff) ->
                val tariff = tariffs.firstOrNull { it.tariffId == activeTariff?.id }
                // If no tariff id matches or no DATA price exists, that field becomes null in
                // state.
                val dataPrice = zonePrices.firstOrNull { it.priceType == RoamingZonePrice.PriceType.DATA }

                reduce {
                    it.copy(
                        tariff = tariff,
                        dataPrice = dataPrice?.let { formatPrice(it.price, false) },
                    )
                }
            }
        }
    }
}
