/*
 * Backs the consent sheet. setup collects the terms-of-service and cookie-list URLs into state,
 * and the switches set three flags. continueClick turns the flags and card texts into four
 * consents and passes them through toChangeRequests to ConsentSender. Only after every request has
 * been handed over is the navigator told onConsentsConfirmed. acceptAllAndContinueClick sets every
 * flag before calling continueClick, which reads them back from state.
 */
package sk.o2.consent.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.consent.Consent
import sk.o2.consent.ConsentSender
import sk.o2.consent.Timestamp
import sk.o2.consent.toChangeRequests
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.intent.ControllerIntentHelper
import sk.o2.intent.openUrl
import sk.o2.url.Url
import sk.o2.url.UrlDao

/**
 * The consent sheet shown before ordering or logging in. Terms of use (with the technical tracking
 * they need) are given with either button; analytics and marketing follow the cards. The texts of
 * the cards are stored with each consent.
 */
class ConsentViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val consentSender: ConsentSender,
    private val urlDao: UrlDao,
    private val intentHelper: ControllerIntentHelper,
    private val navigator: ConsentNavigator,
) : BaseViewModel<ConsentViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // combine emits only after both flows have emitted once, and then on each change of
            // either, so neither URL reaches state before the other has a value.
            combine(urlDao.termsOfServiceFlow(), urlDao.cookieListFlow(), ::Pair).collect { (terms, cookies) ->
                reduce { it.copy(termsOfService = terms, setting = cookies) }
            }
        }
    }

    fun termsOfUseChanged(checked: Boolean) {
        reduce { it.copy(termsOfUseAccepted = checked) }
    }

    fun analyticsChanged(checked: Boolean) {
        reduce { it.copy(analyticsAccepted = checked) }
    }

    fun marketingChanged(checked: Boolean) {
        reduce { it.copy(marketingAccepted = checked) }
    }

    fun termsOfUseLinkClicked() {
        // With no URL in state the link click does nothing.
        state.value.termsOfService?.let { intentHelper.openUrl(it) }
    }

    fun trackingLinkClicked() {
        state.value.setting?.let { intentHelper.openUrl(it) }
    }

    fun acceptAllAndContinueClick(termsText: String, analyticsText: String, marketingText: String, mediaMarketingText: String) {
        // This must run before continueClick, which builds the consents from state.value.
        reduce { it.copy(termsOfUseAccepted = true, analyticsAccepted = true, marketingAccepted = true) }
        continueClick(termsText, analyticsText, marketingText, mediaMarketingText)
    }

    fun continueClick(termsText: String, analyticsText: String, marketingText: String, mediaMarketingText: String) {
        val state = state.value
        // Every consent in one confirmation shares this timestamp.
        val now = Timestamp.now()
        // TECHNICAL_TRACKING follows the terms flag and stores the terms text. Marketing stores
        // both marketing texts joined by a space.
        val consents = listOf(
            Consent(Consent.Type.TERMS_OF_USE, state.termsOfUseAccepted, termsText, now, false),
            Consent(Consent.Type.TECHNICAL_TRACKING, state.termsOfUseAccepted, termsText, now, false),
            Consent(Consent.Type.ANALYTICS_TRACKING, state.analyticsAccepted, analyticsText, now, false),
            Consent(Consent.Type.MARKETING_TRACKING, state.marketingAccepted, "$marketingText $mediaMarketingText", now, false),
        )
        scope.launch {
            flowOf(consents).toChangeRequests().collect { consentSender.sendConsentChange(it) }
            // This runs once collect finishes, after every request has been passed to
            // sendConsentChange; the network sends themselves carry on in the sender's own scope.
            navigator.onConsentsConfirmed()
        }
    }

    data class State(
        val termsOfUseAccepted: Boolean,
        val analyticsAccepted: Boolean,
        val marketingAccepted: Boolean,
        val termsOfService: Url?,
        val setting: Url?,
    )
}
