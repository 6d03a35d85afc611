package sk.o2.radost.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.db.SqlSchema
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.keyvaluestore.KeyValueStoreMigration
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.db.AppDatabaseImpl
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.AndroidSqlDriverBinding
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.awaitTop
import sk.o2.radost.db.migration.Migration1
import sk.o2.radost.di.AppGraph
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.startAsNewProcess
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.scoped.BaseScoped
import sk.o2.serialization.lazyJson
import sk.o2.sharedpreferences.RealSharedPreferencesFactory
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.WithStubServer
import sk.o2.tariff.TariffId

/**
 * A database left by the first version is upgraded on the next start, through the
 * app's own SqlDriver binding and its migrations: it ends with exactly the tables a new install
 * gets, the steps' data changes applied and the legacy preferences carried over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aVersionOneDatabaseIsUpgradedToTheCurrentSchema() {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("radost").apply { parentFile?.mkdirs() }, null).use { db ->
            AppDatabaseImpl.Schema.version1Tables.forEach(db::execSQL)
            db.execSQL("INSERT INTO keyValue(key, value) VALUES ('tokens', 'old'), ('onboarding_tokens', 'old'), ('kept', 'yes')")
            db.version = 1
        }
        context.getSharedPreferences("prefsDefault", Context.MODE_PRIVATE).edit()
            .putString("selected_language", "hu").putString("userProfile", "dropped").commit()

        val prefs = RealSharedPreferencesFactory(context)
        val upgraded = object : AndroidSqlDriverBinding {}.driver(
            context,
            EnvironmentConfigImpl(),
            prefs,
            setOf(Migration1(), KeyValueStoreMigration(prefs, EnvironmentConfigImpl())),
        )
        val fresh = AndroidSqliteDriver(AppDatabase.Schema, context, "fresh")

        assertEquals(fresh.columns(), upgraded.columns())
        assertEquals(AppDatabase.Schema.version, upgraded.userVersion())
        assertNull(upgraded.value("tokens"))
        assertEquals("""{"accessToken":"DUMMY_ONBOARDING_ACCESS_TOKEN","refreshToken":"DUMMY_ONBOARDING_REFRESH_TOKEN"}""", upgraded.value("onboarding_tokens"))
        assertEquals("yes", upgraded.value("kept"))
        assertEquals("hu", upgraded.value("selected_language"))
        assertNull(upgraded.value("userProfile"))
        upgraded.close()
        fresh.close()
    }

    private fun SqlDriver.columns(): Map<String, List<String>> =
        strings("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'")
            .associateWith { table -> strings("SELECT name || ' ' || type || ' ' || \"notnull\" FROM pragma_table_info('$table')").sorted() }
            .toSortedMap()

    private fun SqlDriver.userVersion(): Long =
        executeQuery(null, "PRAGMA user_version", { QueryResult.Value(if (it.next().value) it.getLong(0) else null) }, 0).value!!

    private fun SqlDriver.value(key: String): String? =
        executeQuery(null, "SELECT value FROM keyValue WHERE key = ?", { QueryResult.Value(if (it.next().value) it.getString(0) else null) }, 1) {
            bindString(0, key)
        }.value
}

/**
 * From the start: the app opens an older database with its own migrations and shows
 * the screen its data leads to, the data steps of the versions between applied.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradedStartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPurchaseAtTheRemovedDocumentStepResumesAtItsStart() {
        oldDatabase(38) {
            execute(null, "INSERT INTO onboardingFlowState(startedVia, transactionId, checkpoint) " +
                "VALUES ('\"DEFAULT\"', 'tid-1', 'DOCUMENT_CAPTURE_INSTRUCTIONS')", 0)
        }

        startAsNewProcess().awaitTop { it is ContactDataController }

        assertEquals(listOf("none"), db().strings("SELECT ifnull(checkpoint, 'none') FROM onboardingFlowState"))
    }

    @Test
    fun aPurchaseOfVersion37GetsItsFaceCheckFromTheFaceRecoConfig() {
        oldDatabase(37) {
            execute(null, "INSERT INTO config(key, value) VALUES ('face_reco', ?)", 1) {
                bindString(0, FACE_RECO_CONFIG)
            }
            execute(null, "INSERT INTO onboardingFlowState(startedVia, transactionId, firstName, lastName, customerAlreadyIdentified) " +
                "VALUES ('\"DEFAULT\"', 'tid-1', 'Jana', 'Nová', 1)", 0)
        }

        startAsNewProcess()

        val state = lazyJson.value.decodeFromString(FaceRecoState.serializer(),
            db().strings("SELECT faceRecoState FROM onboardingFlowState").single())
        assertEquals(FaceRecoState.TransactionId("tid-1"), state.tid)
        assertEquals(FaceRecoState.Config.LivenessCheckPathTransition.FADE, state.config.livenessCheckPathTransition)
        assertEquals(900, state.config.livenessCheckPathDuration)
        assertEquals(FaceRecoState.BiometricCheck.Verified("Jana"), state.biometricCheck)
        assertEquals(DocumentType.IDENTITY_CARD, state.documentType)
    }

    @Test
    fun aPurchaseKeptInThePreferencesBeforeVersion10ResumesWithItsContactData() {
        oldDatabase(9) { execute(null, "INSERT INTO keyValue(key, value) VALUES ('kept', 'yes')", 0) } // a row writes the file
        // Contact data given, no shipping address yet: the legacy state's other values are null.
        context.getSharedPreferences("prefsDefault", Context.MODE_PRIVATE).edit().putString("onboarding_state",
            """{"startedVia":"DEFAULT","transactionId":"tid-1","firstName":"Jana","lastName":"Nová","email":"jana@example.com"}""").commit()

        startAsNewProcess().awaitTop { it is ContactDataController }

        assertEquals(listOf("jana@example.com|none"), db().strings("SELECT email || '|' || ifnull(shippingAddress, 'none') FROM onboardingFlowState"))
    }

    @Test
    fun aLoadedLineOfTheFirstVersionGivesWayToItsAccountsLogin() {
        server.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "id-jana")
        server.area<AccountArea>().parties["id-jana"] = AccountArea.party("id-jana", "jana", customerId = "cu-jana", "sub-jana" to "901000001")
        val tariffs = lazyJson.value.encodeToString(ListSerializer(ActiveTariff.serializer()),
            listOf(DataTariff(TariffId("T-DATA"), "Dátový", null, PaymentPeriod.Monthly)))
        oldDatabase(1) {
            execute(null, "INSERT INTO user(id, username, roles) VALUES ('id-jana', 'jana', '[]')", 0)
            execute(null, "INSERT INTO subscriber(id, userId, msisdn, tariffId, dfault, selected, loaded, name, " +
                "activationTimestamp, availableTariffs, debt, tariffChangeProcessing) VALUES " +
                "('sub-jana:901000001', 'id-jana', '901000001', 'T-DATA', 1, 1, 1, 'Jana', 1600000000000, ?, ?, 1)", 2) {
                bindString(0, tariffs)
                bindString(1, """{"amount":4.5,"otherAmount":1.0,"suspended":false,"otherAmountLevel":"WITH_DEBT","lastOverUsagePaymentDateTime":null,"otherAmountComputedAt":null,"processing":true}""")
            }
            execute(null, "INSERT INTO service(id, name, grou, status, period, resetType, subscriberId) VALUES " +
                "('svc-1', 'Roaming', 'G', 'ACTIVE', 'M', 'R', 'sub-jana:901000001')", 0)
        }

        // A new process over the upgraded data: the users were dropped at version 50 with their
        // lines, so the intro shows, and the account logs in as on a new install.
        Graphs.graphStore = GraphStore()
        ApplicationProvider.getApplicationContext<App>().onCreate()
        LoggedInStart("jana", "heslo").dashboard

        assertEquals(listOf("cu-jana|id-jana|NONE"), db().strings("SELECT customer.id || '|' || userId || '|' || " +
            "tariffChange_mutationState FROM customer LEFT JOIN subscriber ON customerId = customer.id"))
    }

    /** The database as the app left it at [version]: the tables of that version, then [rows]. */
    private fun oldDatabase(version: Long, rows: SqlDriver.() -> Unit) {
        endFirstStart()
        context.deleteDatabase("radost")
        AndroidSqliteDriver(object : SqlSchema<QueryResult.Value<Unit>> {
            override val version = version
            override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
                AppDatabaseImpl.Schema.version1Tables.forEach { driver.execute(null, it, 0) }
                return AppDatabaseImpl.Schema.migrateInternal(driver, 1, version)
            }
            override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: app.cash.sqldelight.db.AfterVersion) = error("new")
        }, context, "radost").apply { rows(); close() }
    }

    /**
     * Robolectric started the app over an empty database before the test, and that start's scoped
     * work (the network benchmarker's first read, say) may still be reading it on the I/O
     * dispatcher. The old data stands for what a new process finds, so that start ends first, as
     * its process would: a read begun once the file is being replaced sees a half-written database
     * and fails with nothing to catch it.
     */
    private fun endFirstStart() {
        val scoped = Graphs.get<AppGraph>().scoped
        Graphs.graphStore.removeSubtree(AppGraph::class)
        runBlocking { scoped.filterIsInstance<BaseScoped>().forEach { it.scope.coroutineContext.job.children.forEach { work -> work.join() } } }
    }

    private fun db(): SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, context, "radost")

    private companion object {
        const val FACE_RECO_CONFIG = """{"requiredTimeToCaptureNextPhoto":1,"requiredTimeToValidateDocument":1,"sharpnessThreshold":0.5,"reflectionThreshold":0.5,"colorThreshold":0.5,"areaThreshold":0.5,"ocrPhotoQuality":90,"ocrPhotoMaxHeight":1000,"ocrPhotoMargin":0.1,"ocrPhotoCrop":true,"selfiePhotoQuality":90,"selfiePhotoMaxHeight":1000,"livenessTransition":"FADE","livenessDuration":900}"""
    }
}

/** The first column of each row of [sql]. */
private fun SqlDriver.strings(sql: String): List<String> =
    executeQuery(null, sql, { cursor ->
        QueryResult.Value(buildList { while (cursor.next().value) add(cursor.getString(0)!!) })
    }, 0).value
