/*
 * Shows the forced update screen as the router root of a Robolectric host activity and checks its
 * title, description and button label against the app's string resources. Texts are initialized
 * from the application's local resources before the controller is set. The button click must start
 * an ACTION_VIEW intent whose data is the store details URI built from the activity's package
 * name.
 */
package sk.o2.radost.unsupportedversion

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.R
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.TextsSetup

/**
 * The forced update screen blocks the app with its texts and sends the user to the
 * store page of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnsupportedVersionControllerTest {

    @Test
    fun `the forced update screen shows its texts and opens the store`() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()

        activity.router.setRoot(RouterTransaction.with(UnsupportedVersionController()))
        // Idling the main looper completes the root transaction, so the controller's views can be
        // found through the activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            activity.getString(R.string.global_unsupported_version_title),
            activity.findViewById<TextView>(R.id.title_view).text.toString(),
        )
        assertEquals(
            activity.getString(R.string.global_unsupported_version_description),
            activity.findViewById<TextView>(R.id.description_view).text.toString(),
        )
        val button = activity.findViewById<Button>(R.id.action_button)
        assertEquals(activity.getString(R.string.global_unsupported_version_cta), button.text.toString())

        button.performClick()

        // nextStartedActivity pops the oldest started intent and is null if the click started
        // none, in which case the next line throws.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${activity.packageName}", started.dataString)
    }
}
