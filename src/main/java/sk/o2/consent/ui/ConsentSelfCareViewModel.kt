package sk.o2.consent.ui

import kotlin.time.Clock
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.consent.Consent
import sk.o2.consent.ConsentSender
import sk.o2.consent.toChangeRequests
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.intent.ControllerIntentHelper
import sk.o2.intent.openUrl
import sk.o2.url.Url
import sk.o2.url.UrlDao

/**
 * The consent sheet the dashboard shows to a logged-in user who has not given the terms of use and
 * the technical tracking: those two are required, analytics and marketing follow the switches
 * (preset from the stored consents). Each consent is stored and sent with the text shown on its card.
 */
class ConsentSelfCareViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val selfCareLink: String,
    private val urlDao: UrlDao,
    private val consentSender: ConsentSender,
    private val intentHelper: ControllerIntentHelper,
    private val navigator: ConsentSelfCareNavigator,
    private val clock: Clock,
) : BaseViewModel<ConsentSelfCareViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        reduce { it.copy(selfCareUrl = Url(selfCareLink)) }
        scope.launch {
            consentSender.observeConsents(setOf(Consent.Type.ANALYTICS_TRACKING, Consent.Type.MARKETING_TRACKING)).collect { given ->
                reduce {
                    it.copy(
                        analyticsEnabled = Consent.Type.ANALYTICS_TRACKING in given,
                        marketingEnabled = Consent.Type.MARKETING_TRACKING in given,
                    )
                }
            }
        }
        scope.launch {
            urlDao.cookieListFlow().collect { url -> reduce { it.copy(trackingUrl = url) } }
        }
    }

    fun analyticsChanged(checked: Boolean) {
        reduce { it.copy(analyticsEnabled = checked) }
    }

    fun marketingChanged(checked: Boolean) {
        reduce { it.copy(marketingEnabled = checked) }
    }

    fun trackingLinkClicked() {
        (state.value.trackingUrl ?: state.value.selfCareUrl)?.let { intentHelper.openUrl(it) }
    }

    fun acceptAllAndContinueClick(trackingText: String, analyticsText: String, marketingText: String) {
        reduce { it.copy(analyticsEnabled = true, marketingEnabled = true) }
        continueClick(trackingText, analyticsText, marketingText)
    }

    fun continueClick(trackingText: String, analyticsText: String, marketingText: String) {
        val state = state.value
        val now = clock.now().toEpochMilliseconds()
        // The two consents the dashboard asks for at start (InitialPopupResolver) are given with the
        // required card.
        val consents = listOf(
            Consent(Consent.Type.TERMS_OF_USE, true, trackingText, now, false),
            Consent(Consent.Type.TECHNICAL_TRACKING, true, trackingText, now, false),
            Consent(Consent.Type.ANALYTICS_TRACKING, state.analyticsEnabled, analyticsText, now, false),
            Consent(Consent.Type.MARKETING_TRACKING, state.marketingEnabled, marketingText, now, false),
        )
        scope.launch {
            flowOf(consents).toChangeRequests().collect { consentSender.sendConsentChange(it) }
            navigator.dismissDialog()
        }
    }

    data class State(
        val analyticsEnabled: Boolean,
        val marketingEnabled: Boolean,
        val trackingUrl: Url?,
        val selfCareUrl: Url?,
    )
}
