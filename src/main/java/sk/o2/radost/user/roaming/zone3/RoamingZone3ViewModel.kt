package sk.o2.radost.user.roaming.zone3

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingZone

/**
 * Starts from a state that already holds the country and tariff, and setup then fills in and keeps
 * refreshing the zone 3 price list.
 */
class RoamingZone3ViewModel(
  state: State,
  dispatcherProvider: DispatcherProviderImpl,
  private val repository: RoamingRepositoryImpl,
  val controller: RoamingZone3Controller,
  private val analytics: Analytics,
) : BaseViewModel<RoamingZone3ViewModel.State>(state, dispatcherProvider) {

  data class State(
    val countryName: String,
    val tariff: RadostTariff?,
    val priceItems: List<PriceItem>,
  )

  override fun setup() {
    /**
     * Fires once per setup call, before any prices arrive, using the country name from the current
     * state.
     */
    analytics.trackEvent("roaming_selected_country") {
      put("country", state.value.countryName)
    }
    /**
     * The collection runs inside scope, so every new emission from the repository updates the list
     * until that scope ends.
     */
    scope.launch {
      repository.zonePrices(RoamingZone.ZONE_3)
        .map { items ->
          // Orders prices by type: first, third, then second declared price type
          items.sortedBy { price ->
            when (price.priceType.ordinal) {
              0 -> 0
              1 -> 2
              // sortedBy is stable, so prices of the same type keep the order the repository gave
              // them.
              2 -> 1
              else -> throw NoWhenBranchMatchedException()
            }
          }.map { price ->
            PriceItem(price.priceType, price.price)
          }
        }
        .collect { priceItems ->
          reduce {
            // Only priceItems is replaced, so countryName and tariff stay as they were.
            it.copy(priceItems = priceItems)
          }
        }
    }
  }
}
