package sk.o2.radost.base.ui.systempermissions

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.analytics.DisabledAnalyticsTracker
import sk.o2.base.di.Graph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.R
import sk.o2.scoped.Scoped
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsImpl

/**
 * Job 9.10: after the camera permission was denied, the sheet explains it; its settings button
 * opens the app's system settings page and closes the sheet, its close button only closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraPermissionsDialogTest {

    class HostActivity : AppCompatActivity() {
        lateinit var router: Router

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this)
            setContentView(container)
            router = Conductor.attachRouter(this, container, savedInstanceState)
        }
    }

    class ScreenController : Controller() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)
    }

    private lateinit var activity: HostActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Texts.impl = TextsImpl().apply { attach(AndroidLocalTexts(activity)) }
        val graph = object : Graph, AnalyticsGraph {
            override val parent: Graph? = null
            override val scoped: Set<Scoped> = emptySet()
            override val analytics = Analytics(setOf(DisabledAnalyticsTracker()))
        }
        Graphs.updateAll { it.addGraph(graph) }
        activity.router.setRoot(RouterTransaction.with(ScreenController()))
        activity.router.pushDialogOnce("camera_permissions") { CameraPermissionsDialogController() }
        idle()
    }

    @After
    fun tearDown() {
        Graphs.graphStore = GraphStore()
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
