/*
 * Builds the settings screen state by combining six flows (subscriber, suspension from the last
 * payment transaction, tariffs, support URL, language and QuasaVel eligibility) through
 * OtherMapper. Each non-null mapped result replaces the state. setup starts this collection in the
 * view model's scope. The logout functions launch in the same scope and pass this instance to
 * top-level helpers, which reach its authRepository and controller. State holds the tariff
 * summary, the list of headers and rows, and a one-shot scroll-to-top event that separate reducer
 * objects trigger and consume.
 */
package sk.o2.radost.settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.auth.AuthRepository
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.base.ext.combine
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.quasavel.QuasaVel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.Language
import sk.o2.language.LanguageResolver
import sk.o2.language.LocaleProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.url.UrlsRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.url.Url

/**
 * Dependencies are public vals: helpers in this package read authRepository, controller and
 * localeProvider through the instance.
 */
class OtherViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    val subscriberRepository: SubscriberRepository,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val tariffRepository: TariffRepositoryImpl,
    val urlsRepository: UrlsRepository,
    val authRepository: AuthRepository,
    val controllerIntentHelper: ControllerIntentHelper,
    val quasaVel: QuasaVel,
    val languageResolver: LanguageResolver,
    val analytics: Analytics,
    val localeProvider: LocaleProviderImpl,
    val controller: OtherController,
) : BaseViewModel<OtherViewModel.State>(initialState, dispatcherProvider) {

    /**
     * A missing last transaction counts as not suspended (null gives false), and
     * distinctUntilChanged drops repeated values so the mapper is not rerun for them.
     */
    override fun setup() {
        // watch debt
        val isSuspendedFlow = paymentTransactionsRepository.observeLastTransaction()
            .map { it?.suspended ?: false }
            .distinctUntilChanged()

        // Null QuasaVel states are dropped, so no eligibility value reaches combine until QuasaVel
        // has a state. Every state other than Ineligible counts as eligible.
        val quasaVelEligibleFlow = quasaVel.state
            .filterNotNull()
            .map { it != QuasaVel.State.Ineligible }
            .distinctUntilChanged()

        scope.launch {
            // The mapper sits upstream of flowOn, so it runs on the default dispatcher. Null
            // mapper results are filtered out and leave the current state as it was. A non-null
            // result replaces the whole state without reading the previous one.
            combine(
                subscriberRepository.subscriber,
                isSuspendedFlow,
                tariffRepository.tariffs,
                urlsRepository.supportUrl,
                languageResolver.languageFlow(),
                quasaVelEligibleFlow,
            ) { subscriber, isSuspended, tariffs, supportUrl, language, quasaVelEligible ->
                OtherMapper(
                    subscriber = subscriber,
                    isSuspended = isSuspended,
                    tariffs = tariffs,
                    supportUrl = supportUrl,
                    language = language,
                    quasaVelEligible = quasaVelEligible,
                )
            }.flowOn(dispatcherProvider.default).filterNotNull().collect { newState ->
                reduce { newState }
            }
        }
    }

    /**
     * Fire-and-forget: the outcome of logout is not written into state.
     */
    fun logoutUser() {
        scope.launch { logoutUser(this@OtherViewModel) }
    }

    /**
     * Navigation only runs inside the launched coroutine after logout returns Ok.
     */
    fun logoutUserAndNavigateIntoOnboarding() {
        scope.launch { logoutUserAndNavigateIntoOnboarding(this@OtherViewModel) }
    }

    /**
     * The defaults describe the screen before the first mapped state: no tariff info, no rows, no
     * language, and a Consumed scroll event so nothing fires.
     */
    data class State(
        val tariffInfo: TariffInfo? = null,
        val items: List<OtherItem> = emptyList(),
        val supportUrl: Url? = null,
        val quasaVelEligible: Boolean = false,
        val language: Language? = null,
        val scrollToTopEvent: StateEvent = StateEvent.Consumed,
    ) {

        data class TariffInfo(
            val msisdn: Msisdn,
            val tariff: RadostTariff,
            val activeTariffValidToTimestamp: Long?,
            val isSuspended: Boolean,
            val terminationTimestamp: Long?,
            val paymentPeriod: PaymentPeriod?,
        ) {
            sealed class PaymentPeriod {
                data object Monthly : PaymentPeriod()
                data class Annually(val remainingPrePaidCycles: Int, val isPaid: Boolean) : PaymentPeriod()

                data object AnnuallyPending : PaymentPeriod()
            }
        }

        /**
         * The screen list mixes Header titles with Row entries. Rows reference drawable and string
         * resources by id and carry their own divider flag.
         */
        sealed class OtherItem {
            data class Header(val title: String) : OtherItem()

            data class Row(val id: RowId, @DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val hasDivider: Boolean) : OtherItem() {
                /**
                 * RowId says which action a row stands for, independent of the icon and title
                 * resources shown for it.
                 */
                enum class RowId {
                    TARIFF_CHANGE,
                    RATED_EVENTS,
                    EXTRA_SIM,
                    ESIM_TRANSFER,
                    CHANGE_SIM_TO_ESIM,
                    PORT_IN,
                    PAYMENT_CARD,
                    CALL_BLOCKER,
                    TARIFF_SERVICES,
                    PROMO_CODES,
                    APPLY_PROMO_CODE,
                    SUPPORT,
                    APPROVALS,
                    TERMINATION,
                    ABOUT,
                    LANGUAGE_CHANGE,
                }
            }
        }
    }
}
