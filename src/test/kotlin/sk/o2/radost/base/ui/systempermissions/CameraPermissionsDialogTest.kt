package sk.o2.radost.base.ui.systempermissions

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.scoped.Scoped
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsImpl

/**
 * After the camera permission was denied, the sheet explains it; its settings button
 * opens the app's system settings page and closes the sheet, its close button only closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraPermissionsDialogTest {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private lateinit var activity: ControllerHostActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        Texts.impl = TextsImpl().apply { attach(AndroidLocalTexts(activity)) }
        val graph = object : Graph, AnalyticsGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val analytics = Analytics(setOf(DisabledAnalyticsTracker()))
        }
        Graphs.updateAll { it.addGraph(graph) }
        activity.router.setRoot(RouterTransaction.with(BlankController()))
        activity.router.pushDialogOnce("camera_permissions") { CameraPermissionsDialogController() }
        idle()
    }

    @Test
    fun settingsButtonOpensTheAppsSettingsPageAndClosesTheSheet() {
        val dialog = (activity.router.backstack.last().controller as CameraPermissionsDialogController).dialog!!
        assertEquals(Texts.getText(R.string.order_camera_permission_title), dialog.findViewById<TextView>(R.id.titleView).text.toString())

        dialog.findViewById<View>(R.id.positiveButton).performClick()
        idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:${activity.packageName}", started.dataString)
        assertEquals(1, activity.router.backstackSize)
    }

    @Test
    fun closeButtonOnlyClosesTheSheet() {
        val dialog = (activity.router.backstack.last().controller as CameraPermissionsDialogController).dialog!!

        dialog.findViewById<View>(R.id.negativeButton).performClick()
        idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, activity.router.backstackSize)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
