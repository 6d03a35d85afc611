/*
 * Builds a DeepLinkRouter from MainGraph's factory with a ControllerSetter that only records its
 * arguments. URLs go through handleUrl with the version always supported and the logged-in and
 * onboarding flags chosen per call. The first test expects every link to be handled and to record
 * exactly one screen, in call order. The second expects links to be consumed or declined without
 * recording anything.
 */
package sk.o2.radost

import io.ktor.http.Url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.businessmessages.BusinessMessage
import sk.o2.radost.main.MainBottomTab
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
import sk.o2.stubserver.WithStubServer

/**
 * The app's links lead to their screens, built as MainActivity builds the router.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /**
     * Each ControllerSetter call appends its argument here, so both the screens shown and their
     * order can be compared against one list.
     */
    private val shown = mutableListOf<Any?>()

    /**
     * The factory's subscriberDao, authLogouter, json and analytics dependency are passed through
     * unchanged; only the controller setter is replaced.
     */
    private val router = Graphs.get<MainGraph>().deepLinkRouterFactory.let {
        DeepLinkRouter(
            object : DeepLinkRouter.ControllerSetter {
                override fun showOnboardingLogin(args: RewardedOnboardingLoginArgs?) { shown += args }
                override fun showMainTab(tab: MainBottomTab?) { shown += tab }
                override fun showUserLogin(code: String) { shown += code }
                override fun showAssistedOnboardingLogin(args: AssistedOnboardingLoginArgs) { shown += args }
                override fun showBusinessMessage(id: BusinessMessage.Id) { shown += id }
            },
            it.subscriberDao, it.authLogouter, it.dynatrace, it.json,
        )
    }

    /**
     * loggedIn maps to subscriberSelectionGraphStillAlive and inOnboarding to
     * onboardingGraphStillAlive; isVersionSupported is always true here.
     */
    private fun open(link: String, loggedIn: Boolean = false, inOnboarding: Boolean = false) =
        router.handleUrl(Url(link), isVersionSupported = true, onboardingGraphStillAlive = inOnboarding,
            subscriberSelectionGraphStillAlive = loggedIn)

    @Test
    fun linksLeadToTheirScreens() {
        // A login link records only its code, C1; the state parameter does not appear in what is
        // shown.
        assertTrue(open("radost://login?code=C1&state=S"))
        // Records AssistedOnboardingLoginArgs built from transaction_id, token and timestamp, in
        // that order.
        assertTrue(open("radost://onboarding?transaction_id=T&token=K&timestamp=1"))
        // The shop link records RewardedOnboardingLoginArgs built from organization and salesman.
        assertTrue(open("https://shop.example/buy?organization=O&salesman=M"))
        // A logged-in payments link records the PAYMENTS tab.
        assertTrue(open("radost://deeplink/payments", loggedIn = true))
        // A message notification's link opens that message; without an id, the inbox.
        assertTrue(open("radost://deeplink/business_message/m-7", loggedIn = true))
        // The business_message path without an id records the MESSAGES tab.
        assertTrue(open("radost://deeplink/business_message", loggedIn = true))
        assertEquals(
            listOf(
                "C1", AssistedOnboardingLoginArgs("T", "K", "1"), RewardedOnboardingLoginArgs("O", "M"), MainBottomTab.PAYMENTS,
                BusinessMessage.Id("m-7"), MainBottomTab.MESSAGES,
            ),
            shown,
        )
    }

    @Test
    fun onboardingLinksAreConsumedWithoutRoutingWhileLoggedInAndOtherLinksAreLeftToTheResolver() {
        // While logged in, the shop link returns true but records nothing.
        assertTrue(open("https://shop.example/buy?organization=O&salesman=M", loggedIn = true))
        // The onboarding link is also consumed without recording while the onboarding graph is
        // still alive.
        assertTrue(open("radost://onboarding?transaction_id=T&token=K&timestamp=1", inOnboarding = true))
        // A link the router does not recognise returns false.
        assertFalse(open("https://o2.example/short/abc"))
        // None of the three calls reached the ControllerSetter.
        assertEquals(emptyList<Any?>(), shown)
    }
}
