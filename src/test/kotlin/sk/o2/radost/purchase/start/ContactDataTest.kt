package sk.o2.radost.purchase.start

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.WithStubServer

/**
 * A started purchase resumes on the contact data screen; the number and e-mail typed
 * there go to the backend with the e-mail consent, and the purchase moves on to the choice of
 * verification.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDataTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun contactDataIsSentAndThePurchaseMovesOnToTheVerificationChoice() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(OnboardingFlow.State())
        // A new process over the stored purchase, then the launcher activity.
        Graphs.graphStore = GraphStore()
        app.onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        val screen = router.backstack.last().controller as ContactDataController

        screen.viewModel.msisdnChanged("0901 123 456")
        screen.viewModel.emailChanged("jana@example.sk")
        screen.viewModel.registerEmailClicked("Súhlasím so zasielaním e-mailov.", "Pokračovať")
        router.awaitTop { it is PurchaseStartController }

        assertEquals(listOf<Pair<String?, String>>("901123456" to "jana@example.sk"), server.area<PurchaseArea>().contactData)
        assertTrue(server.area<SettingsArea>().gdprLog.any { it.values.any { v -> "Súhlasím so zasielaním e-mailov." in v } })
        val stored = runBlocking { dao.getState().first() }!!
        assertEquals("jana@example.sk", stored.email)
        assertEquals(Msisdn("901123456"), stored.callMeBackMsisdn)
        // The id the consent was logged under goes with the order.
        val consentId = server.area<SettingsArea>().gdprLog.single { it.values.any { v -> "Súhlasím so zasielaním e-mailov." in v } }["uniqueId"]
        assertEquals(consentId, stored.clientRequestUniqueId)
    }
}
