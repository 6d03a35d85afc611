package sk.o2.radost

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.radost.intro.ui.IntroController
import sk.o2.stubserver.WithStubServer

/**
 * The app starts as a phone starts it (App from the manifest, the launcher
 * intent's activity) against the stand-in server, and a logged-out user lands on the intro.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun launcherIntentShowsTheIntro() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val router: Router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null)
        assertTrue(router.backstack.first().controller is IntroController)
    }
}
