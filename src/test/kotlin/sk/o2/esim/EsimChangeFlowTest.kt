/*
 * Runs the eSIM change flow against the stub server with EsimChangeApiClientImpl, the DAO over an
 * in-memory database, and a manager from EsimManagerFactoryImpl. startChangeToEsim places a code
 * in the stub's outbox, and verifying that code gives the validation token. The manager then turns
 * the token into activation parameters. The client exchanges the activation code for a PUK, and
 * confirming with that PUK finishes the change. The DAO keeps one row of token and manual install
 * parameters per subscriber.
 */
package sk.o2.esim

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import device.EuiccChip
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import o2.esim.db.EsimParam
import o2.esim.db.EsimParamQueries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.net.ApiException
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.EsimChangeApiClientImpl
import sk.o2.radost.EsimChangeDao
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.toEsimChangeException
import sk.o2.radost.user.esim.change.insertcode.emptySimInput
import sk.o2.serialization.lazyJson
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.SubscriberId

/**
 * A subscriber's change to an eSIM through the app's own client of the change API,
 * its DAO, the eSIM engine over the SDK and the phone's eUICC, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimChangeFlowTest {
    @get:Rule val stub = StubServerRule()

    private val subscriberId = SubscriberId("c1:s1")
    private val msisdn = Msisdn("905123456")
    private lateinit var config: EnvironmentConfigImpl
    private lateinit var client: EsimChangeApiClientImpl
    private lateinit var dao: EsimChangeDao
    private lateinit var driver: SqlDriver

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // TablesSchema creates just two tables in a fresh in-memory database, rather than a full
        // schema.
        driver = AndroidSqliteDriver(TablesSchema, context, null)
        val dispatchers = DispatcherProviderImpl()
        val json = lazyJson.value
        config = EnvironmentConfigImpl()
        // The environment config is also put into the global holder, so code that reads it from
        // there sees this same instance.
        EnvironmentConfigHolder.environmentConfigImpl = config
        // The change is the signed-in customer's: the code goes to their e-mail.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "user-1")
        // The client uses the harness's logged-in Ktor client, so its calls carry jana's session.
        client = EsimChangeApiClientImpl(LoggedInHarness(context).apply { logIn("jana", "heslo") }.userKtor)
        // The column adapters wrap the subscriber ID and token strings in their types and store
        // the manual install parameters as JSON.
        val adapter = EsimParam.Adapter(
            subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            validationTokenAdapter = IdColumnAdapter(::EsimValidationToken),
            valueAdapter = JsonColumnAdapter(json = json, serializer = EsimChangeManualInstallParams.serializer()),
        )
        dao = EsimChangeDao(EsimParamQueries(driver, adapter), dispatchers)
        EuiccChip.enabled = true
    }

    @After
    fun tearDown() {
        driver.close()
    }

    /**
     * Looks up the latest PIN the stub issued for the first field of its last outbox entry. The !!
     * throws if there is none.
     */
    private fun pin() = stub.area<EsimArea>().let { it.lastPin(it.outbox.last().first)!! }

    @Test
    fun plasticSimIsChangedForAnInstalledEsim() = runBlocking {
        client.startChangeToEsim()
        // The e-mailed code has as many digits as the app's code screen takes.
        assertEquals(emptySimInput.size, pin().length)
        val token = EsimValidationToken(client.verifyPin(pin()))
        // The token is stored first with no manual parameters; they are added once the PUK is
        // known.
        dao.updateEsimChangeParams(subscriberId, token, null)

        val manager = EsimManagerFactoryImpl(config).create()
        val params = manager.activationCode(token, msisdn, EsimProfile.RA)
        val puk = client.verifyEsimAndRetrievePukCode(params.activationCode)
        dao.updateEsimChangeParams(subscriberId, token, EsimChangeManualInstallParams(msisdn, puk, params))
        manager.downloadProfile(token, params.activationCode)
        // Collects the status flow to its end, so the flow must complete. Its last status must be
        // ActiveOrInstalled.
        val statuses = manager.checkEsimStatusRepeatedly(config, token, msisdn, params.activationCode).toList()
        client.esimChangeConfirm(params.activationCode, puk)

        assertEquals(EsimStatus.ActiveOrInstalled, statuses.last())
        assertTrue(stub.area<EsimArea>().changes.values.single().confirmed)
        val stored = dao.observeEsimChangeParams(subscriberId).first()!!
        assertEquals(token, stored.validationToken)
        assertEquals(params, stored.manualParams!!.activationParams)
        assertEquals(puk, stored.manualParams!!.pukCode)
    }

    @Test
    fun wrongPinsAreRefusedUntilTooManyRetries() = runBlocking {
        client.startChangeToEsim()
        // "0000" is sent unless it happens to be the PIN, in which case "1111" is sent, so each of
        // the three attempts is wrong. Each failure must be an ApiException, which is mapped with
        // toEsimChangeException.
        val errors = (1..3).map { attempt ->
            runCatching { client.verifyPin("0000".takeIf { it != pin() } ?: "1111") }
                .exceptionOrNull().let { (it as ApiException).toEsimChangeException() }
        }
        assertTrue(errors[0] is EsimChangeException.PinInvalid)
        // The second error is not checked. By the third attempt, the stub refuses with too many
        // retries.
        assertTrue(errors[2] is EsimChangeException.TooManyRetries)
    }

    @Test
    fun confirmingWithAnotherPukIsAMismatch() = runBlocking {
        client.startChangeToEsim()
        val token = EsimValidationToken(client.verifyPin(pin()))
        val manager = EsimManagerFactoryImpl(config).create()
        val params = manager.activationCode(token, msisdn, EsimProfile.RA)
        manager.downloadProfile(token, params.activationCode)
        manager.checkEsimStatusRepeatedly(config, token, msisdn, params.activationCode).toList()
        // The PUK retrieval step is skipped and a fixed PUK is sent instead, and the stub must
        // refuse it as a mismatch.
        val error = runCatching { client.esimChangeConfirm(params.activationCode, "12345678") }.exceptionOrNull()
        assertTrue((error as ApiException).toEsimChangeException() is EsimChangeException.PukMismatch)
    }

    @Test
    fun storingNewParamsReplacesTheSubscribersRow() = runBlocking {
        assertNull(dao.observeEsimChangeParams(subscriberId).first())
        // The second write for the same subscriber replaces the first, since the table's primary
        // key is subscriberId.
        dao.updateEsimChangeParams(subscriberId, EsimValidationToken("a"), null)
        dao.updateEsimChangeParams(subscriberId, EsimValidationToken("b"), null)
        val stored = dao.observeEsimChangeParams(subscriberId).first()!!
        assertEquals(EsimValidationToken("b"), stored.validationToken)
        assertNull(stored.manualParams)
    }

    /**
     * Version 1 with a migrate that does nothing. Only create does any work, building the tables
     * in the new in-memory database.
     */
    private object TablesSchema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            listOf(
                "CREATE TABLE keyValue (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)",
                "CREATE TABLE esimParam (subscriberId TEXT NOT NULL, validationToken TEXT, esimChangeManualParams TEXT, PRIMARY KEY (subscriberId))",
            ).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
            QueryResult.Unit
    }
}
