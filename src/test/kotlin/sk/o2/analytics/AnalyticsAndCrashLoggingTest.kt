package sk.o2.analytics

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import sk.o2.logger.LOG
import sk.o2.radost.FreshGraphsRule
import sk.o2.stubserver.WithStubServer

/**
 * Analytics and crash logging ( the GDPR audit log is checked from the start by
 * ContactDataTest): from the app's start, the intro's analytics event reaches the Dynatrace agent
 * through the app's tracker, and a recorded throwable reaches the agent as an error report.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsAndCrashLoggingTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private fun agentLog() = ShadowLog.getLogsForTag("Dynatrace").map { it.msg }

    @Test
    fun theStartsEventsAndRecordedErrorsReachTheAgent() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(activityClass, intent).setup()
        ShadowLooper.idleMainLooper()

        val deadline = System.currentTimeMillis() + 30_000
        while (agentLog().none { it.startsWith("Event tutorial_begin") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(agentLog().toString(), agentLog().any { it.startsWith("Event tutorial_begin") })

        LOG.recordThrowable(IllegalStateException("sync failed"))
        assertTrue(agentLog().contains("sync failed"))
    }
}
