/*
 * Applies promo codes for the subscriber in coroutines on the io dispatcher and reports each
 * outcome as an event. setup starts a promo code sync. apply sets loadingState, applies the code,
 * posts a success notification and an analytics event, then emits Success or Error and clears the
 * flag. isLoading exposes that same flag.
 */
package sk.o2.radost.user.discount

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import sk.o2.analytics.Analytics
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.promocodes.PromoCodeApplier
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.R
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.scoped.tryUpdate

@ContributesBinding(SubscriberScope::class, binding = binding<PromoCodeApplier>())
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
@Inject
@SingleIn(SubscriberScope::class)
internal class PromoCodeApplierImpl(
    provider: DispatcherProvider,
    private val promoCodesRepository: PromoCodesRepository,
    private val inAppNotificationsStore: InAppNotificationsStore,
    private val analytics: Analytics,
) : BaseScoped(provider.io), PromoCodeApplier {

    private val loadingState = MutableStateFlow(false)
    /**
     * Has no replay, so an event emitted while nothing collects is lost to later collectors.
     */
    override val events = MutableSharedFlow<PromoCodeApplier.Event>()

    override fun setup() {
        scope.launch {
            promoCodesRepository.syncPromoCodes()
        }
    }

    override fun apply(promoCode: String, source: String?) {
        scope.launch {
            // Ignore the request while another one is in progress
            if (!loadingState.tryUpdate { true }) return@launch

            // The steps run in order, so if applyPromoCode throws, no notification or analytics
            // event is sent and the result is NotOk.
            val result = resultOf {
                promoCodesRepository.applyPromoCode(promoCode)
                inAppNotificationsStore.submit(
                    InAppNotificationsStore.Request(
                        R.string.promo_code_success__title,
                        R.string.promo_code_success__message
                    )
                )
                // A null source is sent as an empty string.
                analytics.trackEvent("select_promotion") { put("source", source.orEmpty()) }
            }
            when (result) {
                is Ok<*> -> events.emit(PromoCodeApplier.Event.Success)
                is NotOk -> events.emit(PromoCodeApplier.Event.Error(result.throwable))
            }
            // Cleared only after emit returns, so loading stays true until every collector has
            // received the event.
            loadingState.tryUpdate { false }
        }
    }

    override fun isLoading(): Flow<Boolean> = loadingState
}
