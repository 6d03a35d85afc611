package sk.o2.radost.purchase.address

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.card.PurchaseCardController
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer

/**
 * In the purchase verified at delivery, the address from the customer's document is
 * shown for confirmation; an edited street replaces it, and the confirmed address makes the
 * purchase a delivered SIM and leads to the payment card.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun anEditedAddressIsConfirmedForDelivery() {
        server.area<PurchaseArea>().identify("tuid-alt", PurchaseArea.Person("Jana", "Nová", "Hlavná", "1", "Bratislava", "81101", "SK"))
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                startedVia = OnboardingFlow.StartedVia.ALTERNATIVE,
                faceRecoState = initialFaceRecoState("tuid-alt"),
                email = "jana@example.sk",
                customerAlreadyIdentified = true,
            )
        )
        Graphs.graphStore = GraphStore()
        // Frames run only as the clock is moved on (an endless animation would keep idling forever).
        ShadowChoreographer.setPaused(true)
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        val view = awaitTop(router) { it is ViewDeliveryAddressController } as ViewDeliveryAddressController
        EditAddressFunction(view.viewModel)()
        val edit = awaitTop(router) { it is EditDeliveryAddressController } as EditDeliveryAddressController
        edit.viewModel.streetNameChanged("Dlhá")
        edit.viewModel.streetNumberChanged("22")
        edit.viewModel.cityChanged("Košice")
        edit.viewModel.zipCodeChanged("04001")
        awaitValue { edit.viewModel.state.value.takeIf { it.allValid && it.country != null } }
        edit.viewModel.confirmAddress()
        awaitTop(router) { it is ViewDeliveryAddressController }
        // The confirmation sends the address that the screen shows, which follows the stored edit.
        awaitValue { view.viewModel.state.value.shippingAddress?.takeIf { it.street == "Dlhá" } }
        ConfirmAddressFunction(view.viewModel)()

        awaitTop(router) { it is PurchaseCardController }
        val stored = runBlocking { dao.getState().first() }!!
        assertEquals(OnboardingFlow.State.ShippingAddress("Dlhá", "22", "Košice", "04001", "SK"), stored.shippingAddress)
        assertEquals(OnboardingFlow.State.PurchaseType.DELIVER_SIM, stored.purchaseType)
    }

    private fun awaitTop(router: Router, until: (Controller) -> Boolean): Controller =
        awaitValue { router.backstack.lastOrNull()?.controller?.takeIf(until) }

    private fun <T : Any> awaitValue(value: () -> T?): T {
        for (attempt in 1..400) {
            // The form's fields are validated after a debounce on the main clock.
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("Timed out")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The address form offers the catalogue's country of delivery.
            server.area<CatalogueArea>().set("countries", buildJsonObject { put("SK", "Slovensko") })
            server.area<CatalogueArea>().changed()
        }
    }
}
