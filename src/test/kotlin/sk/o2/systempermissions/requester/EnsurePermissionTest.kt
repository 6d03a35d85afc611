/*
 * Hosts a bare Conductor controller in a Robolectric AppCompatActivity and checks
 * ControllerSystemPermissionRequester.ensurePermission with a permission granted or denied through
 * the application's shadow. setUp sets up the activity and idles the main looper before it creates
 * the requester, so the root controller is attached to its router by then. A true result with no
 * activity started for result means nobody was asked. A false result together with an
 * ACTION_REQUEST_PERMISSIONS intent means the system was asked.
 */
package sk.o2.systempermissions.requester

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.systempermissions.SystemPermission

/**
 * The rule behind the permission prompts: a held permission is reported without asking, a missing
 * one is requested from the system.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnsurePermissionTest {

    /**
     * A minimal host activity. Its controller is created with the activity, so the test can pass
     * it to the requester.
     */
    class HostActivity : AppCompatActivity() {
        val screen = ScreenController()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme has to be set before super.onCreate, because AppCompatActivity
            // needs an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this)
            setContentView(container)
            // The controller becomes the router's root in a plain container that fills the
            // activity.
            Conductor.attachRouter(this, container, savedInstanceState).setRoot(RouterTransaction.with(screen))
        }
    }

    /**
     * Its view is an empty FrameLayout; only the controller's place in the router matters.
     */
    class ScreenController : Controller() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)
    }

    private lateinit var activity: HostActivity
    private lateinit var requester: ControllerSystemPermissionRequester

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Runs the queued main-looper work, including Conductor's attach of the root controller.
        shadowOf(Looper.getMainLooper()).idle()
        requester = ControllerSystemPermissionRequester(activity.screen)
    }

    @Test
    fun aHeldPermissionIsNotAskedFor() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        // With CAMERA granted, the call returns true at once.
        assertTrue(requester.ensurePermission(7, SystemPermission.CAMERA))
        // No activity was started for result, so no prompt was shown.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aMissingPermissionIsRequestedFromTheSystem() {
        shadowOf(activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // With POST_NOTIFICATIONS denied, the call returns false and starts a request.
        assertFalse(requester.ensurePermission(0, SystemPermission.POST_NOTIFICATIONS))
        // The controller asks through the activity's system permission dialog.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The request names exactly the one permission asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES),
        )
    }
}
