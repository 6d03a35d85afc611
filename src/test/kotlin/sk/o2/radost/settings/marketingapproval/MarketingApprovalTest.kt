package sk.o2.radost.settings.marketingapproval

import androidx.test.core.app.ApplicationProvider
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.approvals.Approval
import sk.o2.approvals.ApprovalDao
import sk.o2.approvals.ApprovalGroupId
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.ApprovalRepositoryImpl
import sk.o2.approvals.ApproverImpl
import sk.o2.approvals.Channel
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.approvals.remote.ApprovalsApiClientImpl
import sk.o2.auth.LoggedInHarness
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.createSubscriberId
import sk.o2.approvals.db.Approval as ApprovalRow

/**
 * The marketing consents the user ticks are granted on the backend on all channels,
 * stored with the subscriber and logged for GDPR with the text the user agreed to (what the
 * screen's confirm does through the Approver).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketingApprovalTest {
    @get:Rule
    val stub = StubServerRule()

    private val subscriberId: SubscriberId = createSubscriberId("sub-1", "901000001")
    /**
     * The logger appends from whatever coroutine calls log, while the test thread polls size and
     * isEmpty, so the list is synchronized.
     */
    private val logged = Collections.synchronizedList(mutableListOf<GdprLogEntry>())
    private lateinit var repository: ApprovalRepositoryImpl
    private lateinit var approver: ApproverImpl

    @Before
    fun setUp() {
        // The stub only lets logIn below succeed for an account it knows.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        val app = LoggedInHarness(ApplicationProvider.getApplicationContext())
        // The primary key (id, subscriberId) allows one row per approval and subscriber. The
        // channels column holds JSON, decoded by the adapter below.
        app.driver.execute(
            null,
            "CREATE TABLE approval(id TEXT NOT NULL, checkBoxName TEXT, channels TEXT, approved INTEGER NOT NULL, subscriberId TEXT NOT NULL, groupId TEXT, PRIMARY KEY (id, subscriberId))",
            0,
        )
        app.logIn("jana", "heslo")
        // The adapter converts the id, channels, subscriberId and groupId columns. Ids are wrapped
        // through IdColumnAdapter, and channels are decoded as a JSON Set<Channel>.
        val queries = ApprovalQueries(
            app.driver,
            ApprovalRow.Adapter(
                IdColumnAdapter(::ApprovalId),
                JsonColumnAdapter(lazyJson.value, serializer<Set<Channel>>()),
                IdColumnAdapter(::SubscriberId),
                IdColumnAdapter(::ApprovalGroupId),
            ),
        )
        // The repository is bound to subscriberId, whose value also keys the stub's approvals map
        // read in the assertions.
        repository = ApprovalRepositoryImpl(subscriberId, ApprovalsApiClientImpl(app.userKtor), ApprovalDao(queries, app.dispatcherProvider), app.dispatcherProvider)
        val gdprLogger = object : GdprLogger {
            override suspend fun log(entry: GdprLogEntry): String {
                logged += entry
                // The id comes from the list size after appending, so the first entry gets
                // "gdpr-1" and the second "gdpr-2".
                return "gdpr-${logged.size}"
            }
        }
        approver = ApproverImpl(app.dispatcherProvider, repository, gdprLogger, subscriberId)
    }

    @Test
    fun confirmedConsentIsGrantedStoredAndLogged() = runBlocking {
        // A new line: the backend lists the operator's statements, neither given yet.
        repository.refresh()
        // The !! asserts that refresh made each statement known locally.
        assertFalse(approver.observe(Approval.MKT_21).first()!!.isApproved)
        assertFalse(approver.observe(Approval.MKT_31).first()!!.isApproved)

        // The text passed here is what the test later expects under the log entry's "text"
        // parameter.
        approver.setApproval(Approval.MKT_21, "Naše ponuky, url: https://example.invalid/consent")

        val deadline = System.currentTimeMillis() + 30_000
        // The GDPR entry is the signal that the approval went through, so the server and the local
        // state are checked only after it appears.
        while (logged.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val onServer = stub.area<SettingsArea>().approvals.getValue(subscriberId.value).getValue("MKT_21")
        assertEquals(JsonPrimitive(true), onServer["approved"])
        // The approval is expected on every Channel entry, in declaration order.
        assertEquals(Channel.entries.map { it.name }, onServer["communicationChannels"]!!.jsonArray.map { it.jsonPrimitive.content })
        assertTrue(approver.observe(Approval.MKT_21).first()!!.isApproved)
        // single() also fails if more than one entry was logged.
        assertEquals("Naše ponuky, url: https://example.invalid/consent", logged.single().params["text"])
    }

    @Test
    fun twoChannelsTickedInQuickSuccessionAreBothGranted() = runBlocking {
        repository.refresh()

        // Two channels of the same approval are ticked back to back, without waiting between them.
        // The second must not overwrite the first.
        approver.approve(Approval.MKT_31, Channel.SMS, true, "SMS")
        approver.approve(Approval.MKT_31, Channel.EMAIL, true, "E-mail")

        val deadline = System.currentTimeMillis() + 30_000
        // One log entry is expected per approve call.
        while (logged.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val onServer = stub.area<SettingsArea>().approvals.getValue(subscriberId.value).getValue("MKT_31")
        // The comparison uses a set, so the order of the two channels doesn't matter.
        assertEquals(setOf("SMS", "EMAIL"), onServer["communicationChannels"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
        assertEquals(setOf(Channel.SMS, Channel.EMAIL), approver.observe(Approval.MKT_31).first()!!.channels.toSet())
    }
}
