package sk.o2.radost.onboarding.data

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import sk.o2.base.di.Graphs
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.PurchaseStartController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * The purchase's calls go out in the purchase session that the onboarding login
 * started; the backend sees that session's access token on them. A purchase whose session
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

    @Test
    fun aPurchaseWhoseSessionTheServerEndedWhileTheAppWasClosedStartsOnTheIntro() {
        startFromPartnerLink()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(dao.loadState()!!.copy(
            document = OnboardingFlow.Document(DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD),
            checkpoint = OnboardingFlow.Checkpoint.PURCHASE_LETS_GO,
        ))
        // The app is closed; meanwhile the server ends the purchase session.
        started.pause().stop().destroy()
        server.area<AuthArea>().expireAccessTokens()
        server.area<AuthArea>().revokeRefreshTokens()

        // The start routes to the stored step while it holds the graphs' lock, which the logout of
        // the ended session (its first purchase call is refused) waits for. The activity's
        // collectors, queued in this unconfined block, begin only once the stored flow is cleared.
        val router = runBlocking(Dispatchers.Unconfined) {
            synchronized(Graphs) { startAsNewProcess() }.also {
                val deadline = System.currentTimeMillis() + 20_000
                while (dao.loadState() != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
            }
        }

        router.awaitTop { it is IntroController }
    }

    private lateinit var started: ActivityController<MainActivity>

    /** A sales partner's link starts the onboarding login, which opens the contact data step. */
    private fun startFromPartnerLink(): Pair<Router, ContactDataController> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?organization=ORG-7&salesman=S-42"))
        started = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val activity = started.get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        return router to router.awaitTop { it is ContactDataController } as ContactDataController
    }

    private fun sendContactData(screen: ContactDataController) {
        screen.viewModel.msisdnChanged("0901 123 456")
        screen.viewModel.emailChanged("jana@example.sk")
        screen.viewModel.registerEmailClicked("Súhlasím so zasielaním e-mailov.", "Pokračovať")
    }
}
