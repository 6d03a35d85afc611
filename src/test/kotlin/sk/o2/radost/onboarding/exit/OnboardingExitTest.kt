package sk.o2.radost.onboarding.exit

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * Back on a purchase step asks "really quit?"; quitting ends the purchase session
 * and the intro shows again. "Contact us" there opens the sheet that leaves the number given with
 * the contact data for a call back, or opens the support chat (the catalogue's address) anonymously.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingExitTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun quittingEndsThePurchaseAndShowsTheIntro() {
        val router = backOnContactData()

        compose.onNodeWithText(Texts.getText(R.string.onboarding_already_connected_dialog_button_connect)).performClick()
        router.awaitTop { it is IntroController }

        assertNull(Graphs.get<AppGraph>().onboardingFlowDaoFactory().loadState())
    }

    /** The stand-in server records the call-back request. */
    @Test
    fun contactUsLeavesTheNumberForACallBack() {
        val router = backOnContactData()

        openContactUs(router)
        // The number given with the contact data is offered; sending waits for its check.
        val send = hasText(Texts.getText(R.string.send_button)) and isEnabled()
        awaitMain { compose.onAllNodes(send).fetchSemanticsNodes().firstOrNull() }
        // The sheet shows its controls below the number field, not squeezed to nothing by it.
        compose.onNodeWithText(Texts.getText(R.string.send_text_to_support_button), ignoreCase = true).assertIsDisplayed()
        compose.onNode(send).assertIsDisplayed().performSemanticsAction(SemanticsActions.OnClick)
        router.awaitTop { it is ContactDataController }

        assertEquals(listOf("901123456"), server.area<PurchaseArea>().callBacks)
    }

    /** The anonymous chat, from the call-back sheet. */
    @Test
    fun contactUsOpensTheSupportChat() {
        val router = backOnContactData()

        openContactUs(router)
        compose.onNodeWithText(Texts.getText(R.string.send_text_to_support_button), ignoreCase = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        router.awaitTop { it is ContactDataController }

        val opened = shadowOf(router.activity!!).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(SUPPORT_URL, opened.dataString)
    }

    /** A resumed purchase on its contact data step, where the user goes back: the exit sheet. */
    private fun backOnContactData(): Router {
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(OnboardingFlow.State(callMeBackMsisdn = Msisdn("901123456")))
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        router.awaitTop { it is ContactDataController }
        router.handleBack()
        router.awaitTop { it is OnboardingExitDialogController }
        return router
    }

    private fun openContactUs(router: Router) {
        compose.onNodeWithText(Texts.getText(R.string.onboarding_exit_dialog_button_connect)).performClick()
        router.awaitTop { it is OnboardingConnectDialogController }
    }

    companion object {
        private const val SUPPORT_URL = "https://support.test/chat"
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // Before the app's first start, whose catalogue sync stores the chat's address.
            server.area<CatalogueArea>().set("urls", buildJsonObject { put("support", SUPPORT_URL) })
        }
    }
}
