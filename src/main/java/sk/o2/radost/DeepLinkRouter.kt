package sk.o2.radost

import dev.zacsweers.metro.Inject
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import sk.o2.auth.AuthLogouter
import sk.o2.businessmessages.BusinessMessage
import sk.o2.dynatrace.Dynatrace
import sk.o2.auth.remote.LOGIN_REDIRECT_URI
import sk.o2.radost.main.MainBottomTab
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
import sk.o2.subscriber.SubscriberDao

/**
 * Routes the deep links MainActivity receives: the web login's return (LOGIN_REDIRECT_URI with the
 * query parameter code) finishes the user's login; a shop assistant's link (query parameters
 * transaction_id, token and timestamp) starts the assisted onboarding login; a sales partner's
 * link (query parameters organization and salesman) starts the rewarded onboarding login; a link
 * to a main tab (<scheme>://deeplink/<tab>/…) opens that tab, and a business message's link
 * (<scheme>://deeplink/business_message/<id>) opens that message.
 */
class DeepLinkRouter(
    private val controllerSetter: ControllerSetter,
    private val subscriberDao: SubscriberDao,
    private val authLogouter: AuthLogouter,
    private val dynatrace: Dynatrace,
    private val json: Json,
) {

    /**
     * Sets the screen a link leads to as the root.
     */
    interface ControllerSetter {
        fun showOnboardingLogin(args: RewardedOnboardingLoginArgs?)

        fun showMainTab(tab: MainBottomTab?)

        fun showUserLogin(code: String)

        fun showAssistedOnboardingLogin(args: AssistedOnboardingLoginArgs)

        fun showBusinessMessage(id: BusinessMessage.Id)
    }

    /**
     * What MainActivity builds the router from, out of the app graph.
     */
    @Inject
    class Factory(
        val subscriberDao: SubscriberDao,
        val authLogouter: AuthLogouter,
        val dynatrace: Dynatrace,
        val json: Json,
    )

    /**
     * True if the link is one of the app's own and is consumed here; false if it is not, so the
     * caller may resolve it as a dynamic link. With an unsupported version a link is consumed
     * without routing, as the unsupported-version screen stays.
     */
    fun handleUrl(
        deepLinkUrl: Url,
        isVersionSupported: Boolean,
        onboardingGraphStillAlive: Boolean,
        subscriberSelectionGraphStillAlive: Boolean,
    ): Boolean {
        val loginCode = loginCode(deepLinkUrl)
        val assistedArgs = assistedArgs(deepLinkUrl)
        val rewardArgs = rewardArgs(deepLinkUrl)
        val tab = mainTab(deepLinkUrl)
        if (loginCode == null && assistedArgs == null && rewardArgs == null && tab == null) return false

        dynatrace.sendEvent("deep_link", mapOf("host" to deepLinkUrl.host, "path" to deepLinkUrl.encodedPath))
        if (!isVersionSupported) return true

        when {
            loginCode != null -> if (!subscriberSelectionGraphStillAlive) {
                controllerSetter.showUserLogin(loginCode)
            }

            // Like a partner's link below.
            assistedArgs != null -> if (!subscriberSelectionGraphStillAlive && !onboardingGraphStillAlive) {
                controllerSetter.showAssistedOnboardingLogin(assistedArgs)
            }

            // A partner's link starts an onboarding only for someone who is neither logged in nor
            // already in one.
            rewardArgs != null -> if (!subscriberSelectionGraphStillAlive && !onboardingGraphStillAlive) {
                controllerSetter.showOnboardingLogin(rewardArgs)
            }

            subscriberSelectionGraphStillAlive -> {
                val messageId = businessMessageId(deepLinkUrl)
                if (messageId != null) controllerSetter.showBusinessMessage(messageId) else controllerSetter.showMainTab(tab)
            }
        }
        return true
    }

    private fun loginCode(url: Url): String? {
        if (!url.toString().startsWith(LOGIN_REDIRECT_URI)) return null
        return url.parameters["code"]?.takeIf { it.isNotBlank() }
    }

    private fun assistedArgs(url: Url): AssistedOnboardingLoginArgs? {
        val tuid = url.parameters["transaction_id"]?.takeIf { it.isNotBlank() } ?: return null
        val token = url.parameters["token"]?.takeIf { it.isNotBlank() } ?: return null
        val timestamp = url.parameters["timestamp"]?.takeIf { it.isNotBlank() } ?: return null
        return AssistedOnboardingLoginArgs(tuid, token, timestamp)
    }

    private fun rewardArgs(url: Url): RewardedOnboardingLoginArgs? {
        val organization = url.parameters["organization"]?.takeIf { it.isNotBlank() } ?: return null
        val salesman = url.parameters["salesman"]?.takeIf { it.isNotBlank() } ?: return null
        return RewardedOnboardingLoginArgs(organization, salesman)
    }

    private fun mainTab(url: Url): MainBottomTab? {
        if (url.host != DEEP_LINK_HOST) return null
        return when (url.segments.firstOrNull()) {
            "dashboard" -> MainBottomTab.DASHBOARD
            "payments" -> MainBottomTab.PAYMENTS
            "messages", "business_message" -> MainBottomTab.MESSAGES
            "settings" -> MainBottomTab.SETTINGS
            else -> null
        }
    }

    private fun businessMessageId(url: Url): BusinessMessage.Id? {
        if (url.host != DEEP_LINK_HOST || url.segments.firstOrNull() != "business_message") return null
        return url.segments.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { BusinessMessage.Id(it) }
    }

    private companion object {
        /**
         * The host of the app's own links, e.g. those of business-message notifications.
         */
        const val DEEP_LINK_HOST = "deeplink"
    }
}
