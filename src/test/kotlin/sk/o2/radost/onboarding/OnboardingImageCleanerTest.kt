/*
 * Drives one quit of a resumed purchase through the real activity and router under Robolectric. It
 * checks that a photo file in the purchase's image folder survives until the exit is confirmed and
 * is gone afterwards. A stored onboarding state and the photo are set up first. A fresh graph
 * store and a second App.onCreate then start the app as a new process would, so it resumes at the
 * contact data step. Back opens the exit dialog, and its button ends the session and lands on the
 * intro.
 */
package sk.o2.radost.onboarding

import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.msisdn.Msisdn
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.onboarding.exit.OnboardingExitDialogController
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * Quitting the purchase ends the onboarding session, and the ID and
 * selfie photos that the purchase kept on the device are deleted with it.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingImageCleanerTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun quittingThePurchaseDeletesItsPhotos() {
        // A saved state holding only a call-me-back number is what the restarted app resumes from,
        // and the await below expects that to be the contact data step.
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(OnboardingFlow.State(callMeBackMsisdn = Msisdn("901123456")))
        val app = ApplicationProvider.getApplicationContext<App>()
        // A photo of the purchase, where the image saver keeps them.
        val photo = File(File(app.filesDir, "onboarding").apply { mkdirs() }, "id-front.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Replacing the graph store before onCreate drops the graphs the rule built, so the app
        // builds new ones and reads the saved state as on a cold start.
        Graphs.graphStore = GraphStore()
        app.onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        router.awaitTop { it is ContactDataController }
        // Back on the contact data step asks before quitting. The photo must still exist at this
        // point, which ties deletion to confirming the exit rather than to leaving the screen.
        router.handleBack()
        router.awaitTop { it is OnboardingExitDialogController }
        assertTrue(photo.exists())

        // Confirming in the exit dialog ends the session. The intro on top shows the flow has
        // finished, and only then is the file checked.
        compose.onNodeWithText(Texts.getText(R.string.onboarding_already_connected_dialog_button_connect)).performClick()
        router.awaitTop { it is IntroController }

        assertFalse(photo.exists())
    }
}
