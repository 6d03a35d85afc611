/*
 * Holds the state of a promo-code contact screen: the subscriber's number, whether the agreement
 * is accepted, and whether a redemption is in progress. On setup it copies the subscriber's number
 * from the subscriber stream into state. Submitting a code sets the processing flag, then redeems
 * the code in a coroutine on the view model's scope. The flag is cleared on either outcome, and a
 * success or error dialog is then pushed on the controller's router. Going back pops that same
 * controller.
 */
package sk.o2.radost.ui.easteregg.contact

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.SimpleErrorDialogController
import sk.o2.radost.base.utils.toErrorDetails
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.easteregg.UsedPromoCodeException
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.text.Texts

class EasterEggContactViewModel(
    state: EasterEggContactViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val easterEggRepository: EasterEggRepository,
    private val analytics: Analytics,
    private val controller: EasterEggContactController
) : BaseViewModel<EasterEggContactViewModel.State>(state, dispatcherProvider) {

    /**
     * The subscriber stream is collected for as long as scope lives.
     */
    override fun setup() {
        scope.launch {
            // A null subscriber becomes a null msisdn, and distinctUntilChanged skips reduce calls
            // when the number has not changed.
            subscriberRepository.subscriber
                .map { it?.msisdn }
                .distinctUntilChanged()
                .collect { msisdn ->
                    reduce { it.copy(msisdn = msisdn) }
                }
        }
    }

    fun finishClicked(promoCode: String) {
        // The flag is set before the launch, so state shows processing right away, before the
        // redemption starts.
        reduce { it.copy(isProcessing = true) }
        scope.launch {
            // The outcome is matched below as Ok or NotOk, and a NotOk carries the throwable that
            // decides which error texts are shown.
            val result = resultOf {
                easterEggRepository.redeemPromoCode(promoCode)
            }
            when (result) {
                is Ok<*> -> {
                    reduce { it.copy(isProcessing = false) }
                    // This event is tracked only when the redemption succeeds.
                    analytics.trackEvent("easteregg_merch_submit", null)
                    controller.router.pushDialogOnce(
                        tag = "easter_egg_confirmation_success_dialog",
                        factory = {
                            SimpleDialogController<EasterEggContactController>(
                                1,
                                Texts.getText(R.string.easter_egg_success_title),
                                Texts.getText(R.string.easter_egg_success_text),
                                null,
                                Texts.getText(R.string.close),
                                controller,
                            )
                        }
                    )
                }
                is NotOk -> {
                    reduce { it.copy(isProcessing = false) }
                    val exception = result.throwable
                    // An already used promo code gets its own error texts
                    val errorDetails = if (exception is UsedPromoCodeException) {
                        ErrorDetails(Texts.getText(R.string.easter_egg_used_promo_code_title), Texts.getText(R.string.easter_egg_used_promo_code_message))
                    } else {
                        // Every failure other than a used promo code goes through the shared
                        // toErrorDetails mapping.
                        exception.toErrorDetails()
                    }
                    controller.router.pushDialogOnce(
                        tag = "easter_egg_confirmation_error_dialog",
                        factory = { SimpleErrorDialogController(errorDetails) }
                    )
                }
            }
        }
    }

    fun toggleAgreement() {
        // Each call flips the flag, so two calls in a row restore the earlier value.
        reduce { it.copy(isAgreementAccepted = !it.isAgreementAccepted) }
    }

    fun goBack() {
        controller.router.popController(controller)
    }

    data class State(
        val isProcessing: Boolean,
        val msisdn: Msisdn?,
        val isAgreementAccepted: Boolean
    )
}
