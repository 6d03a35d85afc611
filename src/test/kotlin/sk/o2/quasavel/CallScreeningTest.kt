package sk.o2.quasavel

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.telecom.CallScreeningService
import android.telecom.ParcelableCall
import androidx.test.core.app.ApplicationProvider
import com.android.internal.telecom.ICallScreeningAdapter
import com.android.internal.telecom.ICallScreeningService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadow.api.Shadow
import sk.o2.base.di.Graphs
import sk.o2.quasavel.di.QuasaVelGraph
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.WithStubServer

/**
 * The system finds the manifest's call-screening service, binds it and hands it each
 * incoming call; with the call blocker on and the role held, calls from the backend's configured
 * prefixes are rejected and recorded, other calls go through.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreeningTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun blockerRejectsAndRecordsCallsFromConfiguredPrefixes() {
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        }
        val quasaVel = Graphs.get<QuasaVelGraph>().quasaVel
        quasaVel.onRoleGranted()

        // The start's configuration sync brings the prefixes; until then no call is rejected.
        assertTrue((1..200).any { rejects("+421850123456") })
        assertFalse(rejects("+421901000001"))
        assertEquals(listOf("850123456"), runBlocking { quasaVel.blockedCalls().first() }.map { it.msisdn.value })
    }

    /** One incoming call, as telecom hands it to the bound screening service: whether it is rejected. */
    private fun rejects(number: String): Boolean {
        val intent = Intent(CallScreeningService.SERVICE_INTERFACE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        assertEquals(android.Manifest.permission.BIND_SCREENING_SERVICE, info.permission)
        val service = Robolectric.buildService(Class.forName(info.name).asSubclass(CallScreeningService::class.java), intent).create().get()
        val call = ParcelableCall.ParcelableCallBuilder().setId("call-$number").setHandle(Uri.fromParts("tel", number, null))
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).setCannedSmsResponses(emptyList())
            .createParcelableCall()
        ICallScreeningService.Stub.asInterface(service.onBind(intent)).screenCall(ICallScreeningAdapter.Default(), call)
        val shadow = Shadow.extract<ShadowCallScreeningService>(service)
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            shadow.lastRespondToCallInput.orElse(null)?.let { return it.callResponse.disallowCall }
            Thread.sleep(10)
        }
        error("The service did not answer")
    }

    companion object {
        /** The stand-in server runs before Robolectric creates App, which reads its URL. */
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            server.area<ConfigArea>().values["blocked_call_prefixes"] = JsonPrimitive("""["+421850"]""")
        }
    }
}
