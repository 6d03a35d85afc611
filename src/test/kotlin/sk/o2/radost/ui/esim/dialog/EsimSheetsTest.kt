/*
 * Pushes each eSIM sheet as a dialog over a plain host screen in a Robolectric activity, then
 * checks its text and that one button press leaves only the host on the backstack. setUp builds
 * and resumes the activity, points Texts at the app's local resources, and registers one anonymous
 * graph that supplies analytics and the view model factory of each of the four sheets. Only then
 * does it set ScreenController as the router root, so the graph is in place before any sheet is
 * pushed. The choice sheets get that host as their targetController and report through its
 * listener methods, which the tests read back. show pushes under a tag and idles the main looper
 * so the dialog is attached before the Compose lookups.
 */
package sk.o2.radost.ui.esim.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.analytics.DisabledAnalyticsTracker
import sk.o2.base.di.Graph
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.base.android.putEnum
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationErrorType
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController
import sk.o2.radost.ui.esim.dialog.installationfailed.di.EsimInstallationFailedControllerGraph
import sk.o2.radost.ui.esim.dialog.installationfailed.di.EsimInstallationFailedViewModelFactory
import sk.o2.radost.settings.extrasim.ExtraSimController
import sk.o2.radost.settings.extrasim.di.ExtraSimControllerGraph
import sk.o2.radost.settings.extrasim.di.ExtraSimViewModelFactory
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogController
import sk.o2.radost.ui.esim.dialog.info.di.EsimInfoDialogControllerGraph
import sk.o2.radost.ui.esim.dialog.info.di.EsimInfoDialogViewModelFactory
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController
import sk.o2.radost.ui.esim.dialog.notactivatedyet.di.EsimNotActivatedYetControllerGraph
import sk.o2.radost.ui.esim.dialog.notactivatedyet.di.EsimNotActivatedYetViewModelFactory
import sk.o2.scoped.Scoped
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsImpl

/**
 * The sheets on what an eSIM is, on the eSIM not being active yet, on an extra SIM and on a
 * failed automatic install of the eSIM change, pushed over a screen; each tells its text, and its
 * buttons close it, back to the screen below, which the choice sheets tell what was chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimSheetsTest {
    /**
     * An empty compose rule starts no activity of its own; it finds the Compose content of the
     * dialogs shown in the activity built in setUp.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val freshGraphs = FreshGraphsRule()

    /** Stands for the screen that opens the sheet (the Other tab for the extra SIM). */
    class ScreenController : Controller(), ExtraSimController.Listener, EsimInstallationFailedDialogController.Listener {
        // Only onContinue sets this, so a true value proves the extra SIM sheet called back its
        // target rather than just closing.
        var continued = false
        // Choices accumulate in call order, so a repeated or wrong callback shows up as an extra
        // or different entry in the equality check.
        val choices = mutableListOf<String>()

        override fun onContinue() {
            continued = true
        }

        // No test here presses retry; the entry exists so a wrongly routed click would still be
        // recorded.
        override fun onRetryClick() {
            choices += "retry"
        }

        override fun onManualInstallationClick() {
            choices += "manual"
        }

        // A bare FrameLayout is enough, since the host only has to give the router an attached
        // view under the dialogs.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)
    }

    private lateinit var activity: ControllerHostActivity
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh host with cleared
     * flags; it is also the value the backstack is compared against.
     */
    private val screen = ScreenController()

    @Before
    fun setUp() {
        // setup() drives the activity through create, start and resume, so its router exists
        // before setRoot below.
        activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // The sheets and the assertions resolve strings through Texts, so both read the same local
        // resources.
        Texts.impl = TextsImpl().apply { attach(AndroidLocalTexts(activity)) }
        // One dispatcher provider is shared by all four factories.
        val dispatchers = DispatcherProviderImpl()
        val graph = object : Graph, AnalyticsGraph, EsimInfoDialogControllerGraph, EsimNotActivatedYetControllerGraph,
            ExtraSimControllerGraph, EsimInstallationFailedControllerGraph {
            // A null parent and no scoped objects make this a standalone graph holding only what
            // these sheets need.
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            // Analytics gets a single disabled tracker, so the sheets can log events without any
            // tracker doing work.
            override val analytics = Analytics(setOf(DisabledAnalyticsTracker()))
            override val eSimInfoDialogViewModelFactory = EsimInfoDialogViewModelFactory(dispatchers)
            override val esimNotActivatedYetViewModelFactory = EsimNotActivatedYetViewModelFactory(dispatchers)
            override val extraSimViewModelFactory = ExtraSimViewModelFactory(dispatchers)
            override val esimInstallationFailedViewModelFactory = EsimInstallationFailedViewModelFactory(dispatchers)
        }
        // The graph is added to every registered graph holder before the first sheet is pushed.
        Graphs.updateAll { it.addGraph(graph) }
        // The host is the only entry before a sheet is pushed, so after a close the expected
        // backstack is exactly [screen].
        activity.router.setRoot(RouterTransaction.with(screen))
    }

    /**
     * pushDialogOnce uses the tag as the dialog's key; idling the main looper then runs the queued
     * transaction so the sheet's view exists for the next lookup.
     */
    private fun show(tag: String, sheet: () -> DialogController) {
        activity.router.pushDialogOnce(tag, sheet)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theInfoSheetExplainsEsimAndClosesOnItsButton() {
        show("esim_info") { EsimInfoDialogController() }
        compose.onNodeWithText(Texts.getText(R.string.esim_info_dialog_body)).assertExists()

        compose.onNodeWithText(Texts.getText(R.string.esim_info_dialog_button)).performClick()
        // The close is also a router transaction, so the looper is idled again before the
        // backstack is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is gone and the host is the sole remaining entry.
        assertEquals(listOf<Controller>(screen), activity.router.backstack.map { it.controller })
    }

    @Test
    fun theNotActivatedYetSheetPointsToThePhoneSettingsAndCloses() {
        show("esim_not_activated_yet") { EsimNotActivatedYetDialogController() }
        compose.onNodeWithText(Texts.getText(R.string.prebiehaAktivacieEsimTitle)).assertExists()
        compose.onNodeWithText(Texts.getText(R.string.esim_system_alert_info)).assertExists()

        compose.onNodeWithText(Texts.getText(R.string.prebiehaAktivaciaBtnClose)).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Controller>(screen), activity.router.backstack.map { it.controller })
    }

    @Test
    fun theExtraSimSheetWarnsOfTheLogoutAndLetsTheScreenGoOn() {
        // Setting targetController is how the sheet finds its listener, which ScreenController
        // implements.
        show("extra_sim") { ExtraSimController().also { it.targetController = screen } }
        compose.onNodeWithText(Texts.getText(R.string.extra_sim_title)).assertExists()

        compose.onNodeWithText(Texts.getText(R.string.extra_sim_continue)).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Controller>(screen), activity.router.backstack.map { it.controller })
        // The continue button both closed the sheet and called onContinue on the host.
        assertEquals(true, screen.continued)
    }

    @Test
    fun aFailedAutomaticInstallOffersTheManualInstall() {
        show("esim_change_automatic_install_failed") {
            EsimInstallationFailedDialogController(
                Bundle().apply { putEnum("arg.error_type", EsimInstallationErrorType.AUTOMATIC_INSTALL_FAILED) }
            ).also { it.targetController = screen }
        }
        compose.onNodeWithText(Texts.getText(R.string.esim_installation_failed_automatic)).assertExists()

        compose.onNodeWithText(Texts.getText(R.string.esim_manual_installation_button)).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Controller>(screen), activity.router.backstack.map { it.controller })
        // Exactly one manual choice was reported and no retry.
        assertEquals(listOf("manual"), screen.choices)
    }
}
