package sk.o2.radost.onboarding.data

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.bluelinelabs.conductor.Conductor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitTop
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.PurchaseStartController
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * Jobs 2.3 and 8.1: the purchase's calls go out in the purchase session that the onboarding login
 * started; the backend sees that session's access token on them.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSessionCallsTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun purchaseCallsCarryThePurchaseSessionsToken() {
        // A sales partner's link starts the onboarding login, which opens the contact data step.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?organization=ORG-7&salesman=S-42"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        val screen = router.awaitTop { it is ContactDataController } as ContactDataController

        screen.viewModel.msisdnChanged("0901 123 456")
        screen.viewModel.emailChanged("jana@example.sk")
        screen.viewModel.registerEmailClicked("Súhlasím so zasielaním e-mailov.", "Pokračovať")
        router.awaitTop { it is PurchaseStartController }

        assertEquals(listOf<Pair<String?, String>>("901123456" to "jana@example.sk"), server.area<PurchaseArea>().contactData)
        val call = server.calls.last { it.method == "POST" && "contactData" in it.path }
        assertNotNull(server.area<AuthArea>().bearerInstall(call))
    }
}
