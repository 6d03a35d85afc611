/*
 * Runs the payment detail dialog end to end under Robolectric: a Conductor host activity, a
 * logged-in harness, a full AppDatabase, and the real payment and over-usage repositories, all
 * talking to the stub server. A graph registered through Graphs.updateAll gives the dialog's view
 * model factory these repositories and the over-usage syncer. The stub gets two over-usage
 * payments and three charges. The test syncs payments, picks the later one, and pushes the dialog
 * with its id. It polls the main looper until the roaming-data label shows, then asserts which
 * charge categories the sheet lists.
 */
package sk.o2.radost.user.payment.transactions

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.bluelinelabs.conductor.RouterTransaction
import java.time.OffsetDateTime
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.auth.LoggedInHarness
import sk.o2.base.di.Graph
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.config.ConfigDaoImpl
import sk.o2.mutation.ModificationIdGeneratorImpl
import sk.o2.mutation.MutationState
import sk.o2.mutation.SentMutationHelper
import sk.o2.radost.BlankController
import sk.o2.radost.ControllerHostActivity
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.user.overusagedetails.OverUsageDetailsApiClientImpl
import sk.o2.radost.user.overusagedetails.OverUsageDetailsDaoImpl
import sk.o2.radost.user.overusagedetails.OverUsageDetailsRepositoryImpl
import sk.o2.radost.user.overusagedetails.OverUsageDetailsSyncerImpl
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.PaymentTransactionDao
import sk.o2.radost.user.payment.data.PaymentTransactionsApiClient
import sk.o2.radost.user.payment.data.PaymentTransactionsRepositoryImpl
import sk.o2.radost.user.payment.transactions.di.PaymentTransactionDetailControllerGraph
import sk.o2.radost.user.payment.transactions.di.PaymentTransactionDetailViewModelFactory
import sk.o2.registeredcard.remote.RegisteredCardApiClientImpl
import sk.o2.scoped.Scoped
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.OverUsageArea
import sk.o2.stubserver.PaymentArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.createSubscriberId
import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts
import sk.o2.text.TextsSetup
import sk.o2.uuid.RealUuidGenerator

/**
 * Tapping an over-usage payment opens its detail sheet, which fetches (with the user's
 * token) and shows the charges made since the previous over-usage payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentDetailOverUsageTest {
    /**
     * The areas below are seeded on this server. The payment and over-usage clients reach it
     * through the harness's logged-in client.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * The empty compose rule launches no activity of its own. It finds the Compose content of the
     * activity the test builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    /**
     * Converts an ISO timestamp with offset to epoch milliseconds, the unit OverUsageArea.Charge
     * takes. For example, 10:00 at +01:00 becomes the instant of 09:00 UTC.
     */
    private fun millis(iso: String) = OffsetDateTime.parse(iso).toInstant().toEpochMilli()

    /**
     * One server payment row with hasDetail true and no detail object. The amount is written
     * through Double's toString, so 3.5 appears as 3.5 in the JSON.
     */
    private fun payment(type: String, at: String, amount: Double) = Json.parseToJsonElement(
        """{"type":"$type","processedAt":"$at","amount":$amount,"hasDetail":true,"detail":null}""",
    ) as JsonObject

    @Test
    fun theDetailOfAnOverUsagePaymentShowsTheChargesOfItsPeriod() {
        // setup() takes the activity through create, start and resume, so its router can take
        // controllers later.
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // Initialises Texts, so every Texts.getText lookup below resolves a string.
        TextsSetup(AndroidLocalTexts(activity.application)).initialize()
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        val harness = LoggedInHarness(activity.application)
        harness.logIn("jana", "heslo")
        // A second driver with the full app schema, including the user, customer, subscriber and
        // config tables. The harness's own driver is separate.
        val driver = AndroidSqliteDriver(AppDatabase.Schema, activity, null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val subscriberId = createSubscriberId("sub-1", "901000001")
        // The logged-in user's line, which the payment rows belong to.
        listOf(
            "INSERT INTO user (id, username, roles) VALUES ('user-1', 'jana', '[]')",
            "INSERT INTO customer (id, hasMultipleSubscribers, userId) VALUES ('cust-1', 0, 'user-1')",
            "INSERT INTO subscriber (id, msisdn, dfault, customerId, permissions) VALUES ('${subscriberId.value}', '901000001', 1, 'cust-1', '[]')",
        ).forEach { driver.execute(null, it, 0) }
        // One dispatcher provider serves every DAO, repository and the view model factory.
        val dispatchers = harness.dispatcherProvider
        // Returns states unchanged, so no mutation state is dropped by expiry during the test.
        val noTtl = object : SentMutationHelper {
            override fun applyTtl(state: MutationState, force: Boolean) = state
        }
        // One client serves both the payment repository and OverUsageDetailsRepositoryImpl, so
        // both fetch charges from the stub's OverUsageArea with the user's session.
        val overUsageApiClient = OverUsageDetailsApiClientImpl(harness.userKtor)
        val payments = PaymentTransactionsRepositoryImpl(
            RegisteredCardApiClientImpl(harness.userKtor, harness.environmentConfig),
            PaymentTransactionsApiClient(harness.userKtor),
            overUsageApiClient,
            PaymentTransactionDao(dispatchers, database.paymentTransactionQueries, database.paymentTransactionSyncTimestampQueries),
            DebtDao(dispatchers, database.debtQueries, noTtl),
            subscriberId,
            ModificationIdGeneratorImpl(RealUuidGenerator()),
            dispatchers,
            Clock.System,
        )
        // Stores fetched charges in the accumulatedOverUsage table of the full database.
        val dao = OverUsageDetailsDaoImpl(database.accumulatedOverUsageQueries)
        // The syncer gets the payments repository alongside the config DAO and the over-usage
        // repository. The final assertions show it ends up with only the charges between the
        // earlier and the selected over-usage payment.
        val syncer = OverUsageDetailsSyncerImpl(
            subscriberId,
            dao,
            ConfigDaoImpl(database.configQueries, dispatchers),
            payments,
            OverUsageDetailsRepositoryImpl(subscriberId, dao, overUsageApiClient, Clock.System),
            Clock.System,
        )
        // Registers one object that is at once a Graph, the detail controller's graph and an
        // AnalyticsGraph. It has no parent and no scoped objects, and its factory is built on the
        // repositories above.
        Graphs.updateAll {
            it.addGraph(object : Graph, PaymentTransactionDetailControllerGraph, AnalyticsGraph {
                override val parent: Graph? = null
                override val scoped: Set<Scoped> = emptySet()
                // Analytics built from an empty set.
                override val analytics = Analytics(emptySet())
                override val paymentTransactionDetailViewModelFactory =
                    PaymentTransactionDetailViewModelFactory(dispatchers, payments, syncer)
            })
        }
        // Two over-usage payments a month apart: 4.0 first, then 3.5.
        stub.area<PaymentArea>().transactions["user-1"] = mutableListOf(
            payment("OVERSPEND", "2026-11-01T10:00:00+01:00", 4.0),
            payment("OVERSPEND", "2026-12-01T10:00:00+01:00", 3.5),
        )
        // The VOICE charge falls before the first payment. The DATA and SMS_MMS charges fall
        // between the two payments, so only those two belong to the 3.5 payment's period.
        stub.area<OverUsageArea>().charges += listOf(
            OverUsageArea.Charge(millis("2026-10-20T10:00:00+01:00"), "VOICE", "EUR", 10.0, 4.0),
            OverUsageArea.Charge(millis("2026-11-10T10:00:00+01:00"), "DATA", "EUR", 100.0, 1.5),
            OverUsageArea.Charge(millis("2026-11-20T10:00:00+01:00"), "SMS_MMS", "EUR", 20.0, 2.0),
        )
        // Syncs the payments and selects the later one by type and its 3.5 amount. single throws
        // if no entry or more than one matches.
        val december = runBlocking {
            payments.syncPaymentTransactions()
            payments.observeAllTransactions().first()
                .single { it.type == PaymentTransaction.Type.OVER_USAGE && it.amount == 3.5 }
        }

        // As OnTransactionSelected does for a tapped transaction.
        activity.router.setRoot(RouterTransaction.with(BlankController()))
        // The PAYMENT_ID argument is the stored id, so the dialog loads the same entry the sync
        // wrote.
        activity.router.pushDialogOnce("paymentDetail") {
            PaymentTransactionDetailDialogController(bundleOf("PAYMENT_ID" to december.id.value))
        }
        // The DATA charge is shown under this roaming-data label, so its appearance means the
        // charges have loaded and rendered.
        val roamingData = Texts.getText(R.string.over_usage_category_roaming_data)
        // Waits up to 30 seconds. Each round idles the main looper to run pending UI work, then
        // sleeps 50 ms so the network and database work on other threads can move on. On timeout
        // the loop ends and the assertions below fail.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            compose.onAllNodesWithTextCount(roamingData) == 0
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Only November's charges: the data and SMS ones, not October's call.
        compose.onNodeWithText(Texts.getText(R.string.payments_detail_title)).assertExists()
        compose.onNodeWithText(roamingData).assertExists()
        compose.onNodeWithText(Texts.getText(R.string.over_usage_category_sms_mms)).assertExists()
        // The VOICE charge lies before the earlier payment, so its category must be absent.
        compose.onNodeWithText(Texts.getText(R.string.over_usage_category_voice)).assertDoesNotExist()
        // Closes the harness's driver.
        harness.driver.close()
    }

    /**
     * Counts nodes with the text. fetchSemanticsNodes returns an empty list when none match
     * instead of throwing, which lets the wait loop above use the count as its condition.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
