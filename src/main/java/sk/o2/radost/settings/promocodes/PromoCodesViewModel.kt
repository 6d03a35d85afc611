package sk.o2.radost.settings.promocodes

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * The subscriber's promo codes as list rows; the codes are synced when the screen opens (a failed
 * sync leaves the stored ones). [intentHelper] and [analytics] serve the share action.
 */
class PromoCodesViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val promoCodesRepository: PromoCodesRepository,
    private val subscriberRepository: SubscriberRepository,
    val intentHelper: ControllerIntentHelper,
    val analytics: Analytics,
) : BaseViewModel<PromoCodesViewModel.State>(initialState, dispatcherProvider) {

    /** [items] is null until the stored codes are read. */
    data class State(val items: List<Item>?)

    override fun setup() {
        scope.launch { resultOf { promoCodesRepository.syncPromoCodes() } }
        scope.launch {
            promoCodesRepository.observePromoCodes().collect { promoCodes ->
                reduce { State(promoCodesItems(promoCodes)) }
            }
        }
    }
}
