/*
 * Backs the consent settings screen. The state mirrors the stored analytics and marketing consents
 * and the cookie-list URL, and setup collects both. A toggle updates the state at once, then turns
 * that one consent into change requests for ConsentSender. The sender's table write then comes
 * back through observeConsents.
 */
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
import sk.o2.url.Url
import sk.o2.url.UrlDao

/**
 * The app-activity tracking consents in the settings: the necessary one is always given; analytics
 * and marketing follow the stored consents and each change is stored and sent with its text.
 */
class ConsentManagementViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val consentSender: ConsentSender,
    private val urlDao: UrlDao,
    val intentHelper: ControllerIntentHelper,
    val navigator: ConsentManagementNavigator,
    private val clock: Clock,
) : BaseViewModel<ConsentManagementViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            // A type missing from the emitted set counts as not given, so a consent with no row
            // shows its switch off.
            consentSender.observeConsents(setOf(Consent.Type.ANALYTICS_TRACKING, Consent.Type.MARKETING_TRACKING)).collect { given ->
                reduce {
                    it.copy(
                        analytics = Consent.Type.ANALYTICS_TRACKING in given,
                        marketing = Consent.Type.MARKETING_TRACKING in given,
                    )
                }
            }
        }
        scope.launch {
            urlDao.cookieListFlow().collect { url -> reduce { it.copy(privacyUrl = url) } }
        }
    }

    /**
     * Types other than analytics and marketing leave the state unchanged, but they are still
     * stored and sent.
     */
    fun onConsentChanged(type: Consent.Type, accepted: Boolean, text: String) {
        reduce {
            when (type) {
                Consent.Type.ANALYTICS_TRACKING -> it.copy(analytics = accepted)
                Consent.Type.MARKETING_TRACKING -> it.copy(marketing = accepted)
                else -> it
            }
        }
        // synced starts false; ConsentSenderImpl sets it only after the backend accepts the
        // change.
        val consent = Consent(type, accepted, text, clock.now().toEpochMilliseconds(), false)
        scope.launch {
            flowOf(listOf(consent)).toChangeRequests().collect { consentSender.sendConsentChange(it) }
        }
    }

    data class State(
        val analytics: Boolean,
        val marketing: Boolean,
        val necessary: Boolean,
        val privacyUrl: Url?,
    )
}
