/*
 * Drives the app from its launcher activity under Robolectric against the stub server and checks
 * the first screens a logged-out user meets. Each test calls start(), which builds MainActivity
 * from the package's launch intent and drains the main looper so the intro is on screen. Compose
 * nodes are then found by text or test tag and clicked through semantics actions. Later screens
 * are checked on the Conductor router's backstack, in the onboarding state stored in the app
 * graph, and through the stub areas. The purchase screens keep the looper busy, so those tests
 * wait with await(), which runs one task at a time.
 */
package sk.o2.radost.intro.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.di.AppGraph
import sk.o2.radost.intro.ui.dialog.OnboardingInterruptedDialogController
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.stubserver.AlternativeFlowArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: a logged-out start lands on the intro's welcome page;
 * its language button hands the choice to the system's per-app language setting (Android 13+), and
 * ordering without accepted terms opens the consent sheet first. The first intro explains
 * the notification permission, and its button asks for it. The shop-SIM sheet and the
 * interrupted-activation sheet lead into the purchase session's logins against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class IntroStartTest : WithStubServer() {

    /**
     * Asks the rule for a started face engine, which the purchase sessions opened below rely on.
     */
    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    /**
     * An empty compose rule launches no activity of its own; it reaches the Compose content of the
     * activity that start() builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Resolves the activity class from the launch intent instead of naming it, then casts it to
     * MainActivity, which throws if the launcher is another class.
     */
    private fun start(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as MainActivity
        // setup() takes the activity through create, start and resume; idling afterwards lets
        // posted work, such as the first navigation, settle before nodes are looked up.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theWelcomePageShowsAndItsLanguageButtonOpensTheAppLanguageSetting() {
        val activity = start()
        compose.onNodeWithText(activity.getString(R.string.welcome_header)).assertExists()

        // Clicking through the semantics action only needs the row to expose OnClick, not a
        // position that can be hit-tested.
        compose.onNodeWithTag("welcomePageLanguageSelectionButtonRow").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()

        // nextStartedActivity takes the recorded intent off the queue; the choice must go to the
        // system's per-app locale screen, not to an in-app screen.
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun orderingWithoutAcceptedTermsOpensTheConsentSheet() {
        val activity = start()
        // Terms are not yet accepted in fresh graphs, so ordering is expected to stop at the
        // consent sheet.
        compose.onNodeWithText(activity.getString(R.string.order_the_service)).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()

        // The consent sheet (ConsentDialogController) is shown with its buttons.
        compose.onNodeWithTag("consentScreenButtonsPrimaryPositiveButton").assertExists()
    }

    @Test
    fun theFirstIntroExplainsTheNotificationPermissionThenAsksForIt() {
        val activity = start()

        // The explanation comes first; the system is asked only from its button.
        val explanation = await { router(activity).backstack.lastOrNull()?.controller as? SimpleDialogController<*> }
        assertEquals(activity.getString(R.string.intro_notifications_dialog_title),
            explanation.dialog!!.findViewById<TextView>(R.id.title).text.toString())
        // Nothing has been started for a result before the button is pressed, which shows the
        // system prompt is not raised on start-up.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        explanation.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        // The controller asks through the activity's system permission dialog.
        val request = await { shadowOf(activity).nextStartedActivityForResult?.intent }
        // Robolectric records the permission request as an activity started for result with the
        // request-permissions action, so the requested names can be read back from its extras.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES),
        )
    }

    @Test
    fun activatingAShopSimExplainsItThenStartsAnAnonymousPurchaseSession() {
        val activity = start()
        // Counts token-exchange grants before the sheet is used, so the later assertion checks for
        // exactly one new exchange whatever happened during start-up.
        val exchanges = server.area<AuthArea>().grants.count { it == TOKEN_EXCHANGE }
        openRetailSimSheet(activity)

        compose.onNodeWithText(activity.getString(R.string.an_dialog_got_it)).performSemanticsAction(SemanticsActions.OnClick)

        await { router(activity).backstack.lastOrNull()?.controller as? ContactDataController }
        // The stored flow state must equal a freshly constructed State, meaning the session began
        // with nothing filled in.
        assertEquals(OnboardingFlow.State(), Graphs.get<AppGraph>().onboardingFlowDaoFactory().loadState())
        assertEquals(exchanges + 1, server.area<AuthArea>().grants.count { it == TOKEN_EXCHANGE })
    }

    @Test
    fun anInterruptedActivationGoesOnThroughTheAlternativeLogin() {
        val activity = start()
        openRetailSimSheet(activity)
        // The sheet's info button (an icon beside its text).
        val text = activity.getString(R.string.onboarding_intro_retail_sim_dialog_text)
        // The info icon has no text of its own, so it is matched as the clickable node beside the
        // sheet's text that is not the got-it button; onNode fails if more than one node matches.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(text)) and !hasText(activity.getString(R.string.an_dialog_got_it)))
            .performSemanticsAction(SemanticsActions.OnClick)
        await { router(activity).backstack.lastOrNull()?.controller as? OnboardingInterruptedDialogController }

        compose.onNodeWithText(activity.getString(R.string.interrupted_dialog_primary_button)).performSemanticsAction(SemanticsActions.OnClick)

        await { router(activity).backstack.lastOrNull()?.controller as? PurchaseAlternativeLetsGoController }
        // The !! fails at once if no flow state was stored.
        val state = Graphs.get<AppGraph>().onboardingFlowDaoFactory().loadState()!!
        assertEquals(OnboardingFlow.StartedVia.ALTERNATIVE, state.startedVia)
        // The face-check transaction id must be one that the stub's alternative-flow area has
        // handed out, which ties the stored session to the alternative login.
        assertTrue(state.faceRecoState!!.tid.value in server.area<AlternativeFlowArea>().transactions)
    }

    /** The intro's activate button: terms are accepted on the consent sheet, then the shop-SIM sheet opens. */
    private fun openRetailSimSheet(activity: MainActivity): RetailSimOnboardingDialogController {
        compose.onNodeWithText(activity.getString(R.string.activation)).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        // The looper was idled first so the consent sheet is composed before its button is looked
        // up.
        compose.onNodeWithTag("consentScreenButtonsPrimaryPositiveButton").performSemanticsAction(SemanticsActions.OnClick)
        return await { router(activity).backstack.lastOrNull()?.controller as? RetailSimOnboardingDialogController }
    }

    /**
     * attachRouter returns the router already bound to this activity's container, so the app's own
     * backstack is read rather than a new one.
     */
    private fun router(activity: MainActivity): Router =
        Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null)

    /** Runs the main looper one task at a time (the purchase screens' animations never let it idle). */
    private fun <T : Any> await(value: () -> T?): T {
        // Checks the value before each step and returns as soon as it appears. When the looper is
        // idle it sleeps 10 ms so background work can post to it. After 20 000 ms of wall-clock
        // time, error() throws IllegalStateException.
        val looper = ShadowLooper.shadowMainLooper()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        error("Timed out")
    }

    companion object {
        /**
         * The OAuth 2.0 token-exchange grant type, matched against the grant types the stub's auth
         * area has recorded.
         */
        private const val TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange"
    }
}
