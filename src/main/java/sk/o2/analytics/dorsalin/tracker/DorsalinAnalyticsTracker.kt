package sk.o2.analytics.dorsalin.tracker

import android.app.NotificationManager
import android.os.Build
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.EnvironmentConfig
import sk.o2.base.EnvironmentConfig.Project
import sk.o2.consent.BypassableConsentVerifier
import sk.o2.consent.Consent
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.install.InstallIdProvider
import sk.o2.notifications.NotificationConfig
import sk.o2.scoped.BaseScoped
import sk.o2.subscriber.SubscriberDao

@ContributesIntoSet(AppScope::class)
@Inject
// not singleton
internal class DorsalinAnalyticsTracker(
    dispatcherProvider: DispatcherProvider,
    private val dorsalin: Dorsalin,
    private val notificationConfig: NotificationConfig,
    private val subscriberDao: SubscriberDao,
    private val installIdProvider: InstallIdProvider,
    private val consentVerifier: BypassableConsentVerifier,
    private val environmentConfig: EnvironmentConfig,
) : BaseScoped(dispatcherProvider.ioDispatcher), Analytics.Tracker {

    private val projectName = environmentConfig.project.toString()

    private val applicationId = environmentConfig.applicationId

    private val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * Evaluated at construction, so any project other than these two makes creating the tracker
     * throw.
     */
    private val identityKey = when (val project = environmentConfig.project) {
        Project.MOJE_O2 -> "registered"
        Project.SLSP -> "phone_id"
        else -> throw IllegalStateException("Unsupported project $project")
    }

    /**
     * logEvent uses trySend, so callers never suspend. Events logged before consent is known wait
     * here. Once 20 are waiting unconsumed, newer ones are dropped.
     */
    private val eventChannel = Channel<Event>(
        capacity = 20,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override fun setup() {
        // collectLatest cancels the previous branch on every consent change, which stops either
        // the tracking loop or the discarding drain.
        scope.launch {
            consentVerifier.isConsented(Consent.Type.MARKETING_TRACKING)
                .collectLatest { isConsented ->

                    if (isConsented) {
                        if (!dorsalin.isInitialized) {
                            dorsalin.initialize(
                                DorsalinConfiguration().also {

                                    // The code that brings Dorsalin SDK to the project
                                    it.projectToken = environmentConfig.dorsalinProjectToken

                                    // Authorization token generated from Dorsalin Web
                                    it.authorization = environmentConfig.dorsalinAuthorization

                                    it.baseURL = "https://api-dorsalin.example"
                                    it.httpLoggingLevel = DorsalinConfiguration.HttpLoggingLevel.NONE

                                    // Setting the number of retry attempts when a push-notification-token tracking request fails during its flush,
                                    // In case the track event fails (unable to send request etc),
                                    // the Dorsalin SDK will continue to try to track for this amount, after that it will drop the request.
                                    it.maxTries = 10

                                    // Number of seconds for session timeout.
                                    it.sessionTimeout = 20.0

                                    // If enabled, the SDK will automatically track the start and end times of user sessions.
                                    // Every event that is tracked will have a session_start date attached to it,
                                    // as well as a session_end date if the session is closed.
                                    // This date represents the time a session was last active.
                                    it.automaticSessionTracking = false

                                    // Dorsalin allows you to prepare automatic push campaigns.
                                    // If enabled Dorsalin SDK will show push notifications from a campaign automatically,
                                    // only if you set automaticPushNotification to true:
                                    it.automaticPushNotification =
                                        true // switch on/off automatic push notifications helper functionality

                                    // If you want to set some properties of your Android notification channel, you can set it using following properties:
                                    // please note that channel id can be changed only by uninstalling and reinstalling the app
                                    it.pushAccentColor = notificationConfig.color
                                    it.pushIcon = notificationConfig.icon
                                    it.pushChannelName = notificationConfig.title
                                    it.pushChannelDescription = notificationConfig.description
                                    it.pushChannelId = notificationConfig.channelId
                                    it.pushNotificationImportance = NotificationManager.IMPORTANCE_HIGH

                                    // token tracking every application launch
                                    it.tokenTrackFrequency =
                                        DorsalinConfiguration.TokenFrequency.EVERY_LAUNCH
                                }
                            )
                        }

                        // Checked again rather than assumed after initialize, so setEnabled only
                        // runs on an initialized SDK.
                        if (dorsalin.isInitialized) {
                            dorsalin.setEnabled(true)
                        }

                        val installId = installIdProvider.installId()

                        // A change of the selected MSISDN cancels the running event loop and
                        // identifies the customer again before events resume. The channel is
                        // shared, so events still queued are kept for the new loop.
                        subscriberDao.observeSelected()
                            .map { it?.msisdn }.distinctUntilChanged().collectLatest { msisdn ->

                                val phoneId = msisdn?.let { "0${it.value}" }

                                val customerIds = CustomerIds().also {
                                    it.withId("install_id", installId)
                                    if (phoneId != null) {
                                        it.withId(identityKey, phoneId)
                                    }
                                }

                                val properties = PropertiesList(HashMap())

                                dorsalin.identifyCustomer(
                                    customerIds = customerIds,
                                    properties = properties
                                )

                                // Never ends by itself: it suspends while the channel is empty
                                // until consent or the MSISDN changes.
                                for (event in eventChannel) {
                                    // Params must come from this tracker's createParams. Any other
                                    // type throws inside the collector.
                                    val params = when (event.params) {
                                        null -> HashMap<String, Any>()
                                        is DorsalinParams -> event.params.map
                                        else -> throw IllegalStateException("Should not happen")
                                    }
                                    // These keys overwrite caller values with the same names, and
                                    // the caller's map is changed in place.
                                    params["phone_id"] = phoneId ?: "" // Customer's phone id
                                    params["install_id"] = installId
                                    params["os"] = "Android"
                                    params["name"] = projectName
                                    params["app_id"] = applicationId
                                    params["device"] = deviceName
                                    dorsalin.trackEvent(PropertiesList(params), event.name)
                                }
                            }
                    } else {
                        if (dorsalin.isInitialized) {
                            dorsalin.setEnabled(false)
                        }

                        // Discards queued and newly logged events until consent changes and
                        // collectLatest cancels this drain.
                        eventChannel.sendEvents()
                    }
                }
        }
    }

    override fun setUserProperty(key: String, value: String) {
        // Not used by this tracker
    }

    /**
     * logEvent on this tracker accepts only params of this type, or null.
     */
    override fun createParams(): Analytics.Params = DorsalinParams()

    override fun logEvent(name: String, params: Analytics.Params?) {
        val event = Event(name, params)
        eventChannel.trySend(event)
    }
}

/**
 * The empty loop body discards every received event. It suspends on an empty channel and returns
 * only if the channel is closed.
 */
private suspend fun Channel<Event>.sendEvents() {
    for (event in this) {
        // Queued events are dropped while marketing tracking is not consented
    }
}
