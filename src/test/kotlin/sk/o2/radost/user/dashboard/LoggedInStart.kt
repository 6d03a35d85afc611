package sk.o2.radost.user.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import sk.o2.auth.WebLogin
import sk.o2.encryption.AndroidKeyStoreStandIn
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.main.MainController

/**
 * The app started as a phone starts it (the launcher intent), then logged in the way a user does:
 * the intro's log-in button opens the sign-in page in a browser tab, the page is sent, and the
 * browser hands its redirect (the app's link with the code) back to MainActivity, which opens the
 * main screen. [dashboard] is then the Dashboard tab's first screen.
 */
class LoggedInStart(username: String, password: String) {
    val activityController: ActivityController<out Activity>
    val activity: MainActivity
    val router: Router

    init {
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        activityController = Robolectric.buildActivity(activityClass, launch).setup()
        activity = activityController.get() as MainActivity
        router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)

        // The intro is the root; a first start explains the notification request over it.
        val intro = await { router.backstack.firstOrNull()?.controller as? IntroController }
        intro.viewModel.login()
        val tab = await { shadowOf(activity).nextStartedActivity?.takeIf { it.data != null } }
        val redirect = WebLogin.submit(tab.data.toString(), username, password)
        activityController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
    }

    val main: MainController get() = await { router.backstack.firstNotNullOfOrNull { it.controller as? MainController } }

    val dashboard: DashboardController
        get() = await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? DashboardController } }

    /** The controller on top of the main router (a screen or sheet pushed over the tabs). */
    fun <T : Controller> top(type: Class<T>): T = await { router.backstack.lastOrNull()?.controller?.let { if (type.isInstance(it)) type.cast(it) else null } }

    companion object {
        fun <T : Any> await(value: () -> T?): T {
            repeat(1200) {
                ShadowLooper.idleMainLooper()
                value()?.let { return it }
                Thread.sleep(25)
            }
            error("Timed out")
        }
    }
}
