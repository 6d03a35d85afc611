package sk.o2.radost.intro.ui

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.stubserver.StubServer

/**
 * Jobs 1.4, 1.5 and 1.7 from the app's start: a logged-out start lands on the intro's welcome page;
 * its language button hands the choice to the system's per-app language setting (Android 13+), and
 * ordering without accepted terms opens the consent sheet first.
 */
@RunWith(RobolectricTestRunner::class)
class IntroStartTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun start(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as MainActivity
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theWelcomePageShowsAndItsLanguageButtonOpensTheAppLanguageSetting() {
        val activity = start()
        compose.onNodeWithText(activity.getString(R.string.welcome_header)).assertExists()

        compose.onNodeWithTag("welcomePageLanguageSelectionButtonRow").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()

        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun orderingWithoutAcceptedTermsOpensTheConsentSheet() {
        val activity = start()
        compose.onNodeWithText(activity.getString(R.string.order_the_service)).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()

        // The consent sheet (ConsentDialogController) is shown with its buttons.
        compose.onNodeWithTag("consentScreenButtonsPrimaryPositiveButton").assertExists()
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
