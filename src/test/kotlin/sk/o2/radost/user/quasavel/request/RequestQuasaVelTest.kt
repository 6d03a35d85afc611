package sk.o2.radost.user.quasavel.request

import android.app.Activity
import android.app.role.RoleManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowRoleManager
import sk.o2.base.di.Graphs
import sk.o2.consent.Consent
import sk.o2.consent.toChangeRequests
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.di.QuasaVelGraph
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.intro.ui.di.IntroControllerGraph
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer

/**
 * From the app's start: a customer who accepted the terms logs in, the dashboard's
 * start-up popup offers the call blocker, its confirm button asks Android for the call-screening
 * role, and the granted role turns the blocker on and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class RequestQuasaVelTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun theStartUpPopupAsksForTheRoleAndTheGrantedRoleTurnsTheBlockerOn() {
        val roles = customerWhoAcceptedTheTerms("ema", "901000005")

        val start = LoggedInStart("ema", "heslo")
        start.dashboard
        val request = start.top(RequestQuasaVelController::class.java)
        request.view!!.findViewById<Button>(R.id.button1View).performClick()

        val asked = await { shadowOf(start.activity).nextStartedActivityForResult }
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)
        assertEquals(RoleManager.ROLE_CALL_SCREENING, asked.intent.getStringExtra("android.intent.extra.ROLE_NAME"))
        roles.addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        shadowOf(start.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)

        await { start.router.backstack.none { it.controller is RequestQuasaVelController }.takeIf { it } }
        assertEquals(QuasaVel.State.Enabled(isWorking = true), runBlocking { Graphs.get<QuasaVelGraph>().quasaVel.state.first() })
    }

    /** "Not now", touched where it shows on the screen (the popup lies over the main screen), turns the blocker off. */
    @Test
    fun notNowTouchedOnTheScreenTurnsTheBlockerOff() {
        customerWhoAcceptedTheTerms("ela", "901000006")

        val start = LoggedInStart("ela", "heslo")
        start.dashboard
        val notNow = await { start.top(RequestQuasaVelController::class.java).view?.findViewById<Button>(R.id.button2View)?.takeIf { it.isLaidOut } }
        val at = IntArray(2).also { notNow.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(now, now, action, at[0] + notNow.width / 2f, at[1] + notNow.height / 2f, 0)
            start.activity.window.decorView.dispatchTouchEvent(touch)
            touch.recycle()
        }

        val quasaVel = Graphs.get<QuasaVelGraph>().quasaVel
        await { runBlocking { quasaVel.state.first() }.takeIf { it == QuasaVel.State.Disabled } }
    }
}

/**
 * A customer [user] with one line ([msisdn]) who accepted the terms on the intro's consent sheet, as its
 * view model sends them, on a phone that offers the call-screening role; returns the phone's roles.
 */
internal fun customerWhoAcceptedTheTerms(user: String, msisdn: String): ShadowRoleManager {
    WithStubServer.server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
    WithStubServer.server.area<AccountArea>().parties["id-$user"] =
        AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to msisdn)
    val now = System.currentTimeMillis()
    val consentSender = Graphs.get<IntroControllerGraph>().introViewModelFactory.consentSender
    runBlocking {
        flowOf(listOf(Consent(Consent.Type.TERMS_OF_USE, true, "", now, false), Consent(Consent.Type.TECHNICAL_TRACKING, true, "", now, false)))
            .toChangeRequests().collect { consentSender.sendConsentChange(it) }
    }
    val roles = shadowOf(ApplicationProvider.getApplicationContext<App>().getSystemService(RoleManager::class.java))
    roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
    return roles
}
