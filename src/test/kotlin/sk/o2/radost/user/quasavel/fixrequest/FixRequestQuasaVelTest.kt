package sk.o2.radost.user.quasavel.fixrequest

import android.app.Activity
import android.app.role.RoleManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.o2.base.di.Graphs
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.di.QuasaVelGraph
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.radost.user.quasavel.request.customerWhoAcceptedTheTerms
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: the call blocker is on but the app lost the call-screening role;
 * after logging in, the dashboard's start-up popup is the repair screen, which asks Android for the
 * role again, and the granted role makes the blocker work and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class FixRequestQuasaVelTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theStartUpPopupAsksForTheLostRoleAgain() {
        val roles = customerWhoAcceptedTheTerms("eva", "901000014")
        // Turned on earlier; the role is not held now.
        val quasaVel = Graphs.get<QuasaVelGraph>().quasaVel
        quasaVel.activate()
        assertEquals(QuasaVel.State.Enabled(isWorking = false), runBlocking { quasaVel.state.first() })

        val start = LoggedInStart("eva", "heslo")
        start.dashboard
        val fix = start.top(FixRequestQuasaVelController::class.java)
        await { fix.binding }.primaryButton.performClick()

        val asked = await { shadowOf(start.activity).nextStartedActivityForResult }
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        shadowOf(start.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)

        await { start.router.backstack.none { it.controller is FixRequestQuasaVelController }.takeIf { it } }
        assertEquals(QuasaVel.State.Enabled(isWorking = true), runBlocking { quasaVel.state.first() })
    }
}
