package sk.o2.radost.onboarding.data

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.PurchaseStartController
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * Jobs 2.3 and 8.1: the purchase's calls go out in the purchase session that the onboarding login
 * started; the backend sees that session's access token on them. Job 2.10: a purchase whose session
 * the backend ended returns to the intro.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSessionCallsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun purchaseCallsCarryThePurchaseSessionsToken() {
        val (router, screen) = startFromPartnerLink()

        sendContactData(screen)
        router.awaitTop { it is PurchaseStartController }

        assertEquals(listOf<Pair<String?, String>>("901123456" to "jana@example.sk"), server.area<PurchaseArea>().contactData)
        val call = server.calls.last { it.method == "POST" && "contactData" in it.path }
        assertNotNull(server.area<AuthArea>().bearerInstall(call))
    }

    @Test
    fun aPurchaseWhoseSessionTheServerEndedReturnsToTheIntro() {
        val (router, screen) = startFromPartnerLink()
        server.area<AuthArea>().expireAccessTokens()
        server.area<AuthArea>().revokeRefreshTokens()

        sendContactData(screen)

        awaitMain { router.backstack.firstNotNullOfOrNull { it.controller as? IntroController } }
        assertNull(Graphs.getOrNull<OnboardingGraph>())
        assertNull(Graphs.get<AppGraph>().onboardingFlowDaoFactory().loadState())
    }

    /** A sales partner's link starts the onboarding login, which opens the contact data step. */
    private fun startFromPartnerLink(): Pair<Router, ContactDataController> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?organization=ORG-7&salesman=S-42"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        return router to router.awaitTop { it is ContactDataController } as ContactDataController
    }

    private fun sendContactData(screen: ContactDataController) {
        screen.viewModel.msisdnChanged("0901 123 456")
        screen.viewModel.emailChanged("jana@example.sk")
        screen.viewModel.registerEmailClicked("Súhlasím so zasielaním e-mailov.", "Pokračovať")
    }
}
