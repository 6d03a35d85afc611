/*
 * Runs BottomNavControllerHelper against the main screen's real layout in a minimal activity. The
 * helper gets the activity's router, its bottom navigation view and two tabs. The test hooks the
 * view's selected and reselected listeners and the router's change listener to the helper.
 * Selecting menu items then drives the router's backstack, and router changes drive the selected
 * item back. Each step is followed by idling the main looper, so queued controller changes finish
 * before the asserts run.
 */
package sk.o2.conductor.util

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.radost.main.R

/**
 * The tab rules the main screen rests on: a tab's controller is created once and brought back to
 * the top when its tab is selected again, back goes to the previous tab with the selection
 * following it, and tapping the current tab again reaches its controller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomNavControllerHelperTest {

    class HostActivity : AppCompatActivity() {
        lateinit var router: Router
        lateinit var bottomNavigation: BottomNavigationView

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate and the layout inflation, because Material
            // components such as BottomNavigationView need a MaterialComponents theme when they
            // are inflated.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.user_main_controller)
            bottomNavigation = requireViewById(R.id.bottom_navigation)
            // With NEVER, handleBack does not pop the last controller, so a tab left alone on the
            // stack stays there.
            router = Conductor.attachRouter(this, requireViewById(R.id.container), savedInstanceState)
                .setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
        }
    }

    /**
     * Counts onTabReselected calls. The two concrete subclasses differ only by class, which is
     * what the backstack asserts compare.
     */
    abstract class TabController : Controller(), BottomNavChild {
        var reselected = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)

        override fun onTabReselected() {
            reselected++
        }
    }

    class DashboardTab : TabController()
    class PaymentsTab : TabController()

    private lateinit var activity: HostActivity
    private lateinit var helper: BottomNavControllerHelper

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        helper = BottomNavControllerHelper(
            activity.router,
            activity.bottomNavigation,
            listOf(
                BottomNavControllerHelper.Tab(R.id.action_dashboard, DashboardTab::class.java) { DashboardTab() },
                BottomNavControllerHelper.Tab(R.id.action_payments, PaymentsTab::class.java) { PaymentsTab() },
            ),
        )
        activity.bottomNavigation.setOnItemSelectedListener(helper.itemSelectedListener)
        activity.bottomNavigation.setOnItemReselectedListener { helper.onItemReselected(it) }
        // The change listener lets the helper update the selected item after back pops a tab,
        // which the first test checks.
        activity.router.addChangeListener(helper.controllerChangeListener)
    }

    @Test
    fun selectingATabAgainBringsBackItsControllerAndBackReturnsToThePreviousTab() {
        helper.selectTab(R.id.action_dashboard)
        idle()
        // The instance is kept to show that returning to the tab reuses it instead of a new one
        // from the factory.
        val dashboard = activity.router.backstack.single().controller

        activity.bottomNavigation.selectedItemId = R.id.action_payments
        idle()
        assertEquals(listOf(DashboardTab::class.java, PaymentsTab::class.java), tabsOnStack())

        activity.bottomNavigation.selectedItemId = R.id.action_dashboard
        idle()
        // Reselecting the dashboard moves its existing controller to the top, so Dashboard,
        // Payments becomes Payments, Dashboard.
        assertEquals(listOf(PaymentsTab::class.java, DashboardTab::class.java), tabsOnStack())
        assertSame(dashboard, activity.router.backstack.last().controller)

        activity.router.handleBack()
        idle()
        assertEquals(listOf(PaymentsTab::class.java), tabsOnStack())
        assertEquals(R.id.action_payments, activity.bottomNavigation.selectedItemId)
    }

    @Test
    fun tappingTheSelectedTabReachesItsController() {
        helper.selectTab(R.id.action_dashboard)
        idle()
        // Setting the item that is already selected fires the reselected listener rather than the
        // selected one, and that listener calls the helper's onItemReselected.
        activity.bottomNavigation.selectedItemId = R.id.action_dashboard
        idle()

        assertEquals(1, (activity.router.backstack.single().controller as TabController).reselected)
    }

    @Test(expected = IllegalStateException::class)
    fun aMenuItemWithoutATabIsRejected() {
        // No Tab was registered for this ID, so selectTab throws.
        helper.selectTab(R.id.action_roaming)
    }

    private fun tabsOnStack() = activity.router.backstack.map { it.controller.javaClass }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
