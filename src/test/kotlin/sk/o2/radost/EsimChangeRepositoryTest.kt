/*
 * Wires EsimChangeRepository and SubscriberEsimManualInstallRepository by hand over the app's
 * database schema, a logged-in change API client, EsimManagerFactoryImpl and the EuiccChip object.
 * Its SubscriberRepository emits a line the test can swap through a MutableStateFlow. setUp seeds
 * the user, customer and subscriber rows the eSIM params refer to, and resets the chip. Each test
 * first starts a change and verifies the PIN read back from the stub server's outbox; only then
 * can the automatic or manual install run. EuiccChip's shared enabled flag and profiles are reset
 * around each test, so one test's settings cannot leak into the next.
 */
package sk.o2.radost

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import device.EuiccChip
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.auth.LoggedInHarness
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.customer.CustomerId
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.esim.EsimChangeException
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.StubServerRule
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.subscriber.SubscriberRepository

/**
 * The eSIM change below the screens: EsimChangeRepository (what the start, code and install screens
 * call) and SubscriberEsimManualInstallRepository (the manual install's last step), over the app's
 * change API client, the eSIM engine and the phone's eUICC, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimChangeRepositoryTest {
    /**
     * Stub server whose AuthArea and EsimArea the tests fill and read.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * Must equal the id of the subscriber row inserted in setUp, c1:s1.
     */
    private val subscriberId = SubscriberId("c1:s1")
    /**
     * The line the SubscriberRepository emits. It starts with READ and WRITE; the first test
     * replaces it to check eligibility.
     */
    private val line = MutableStateFlow<LoadedSubscriber?>(line(SubscriberPermission.READ, SubscriberPermission.WRITE))
    private lateinit var driver: AndroidSqliteDriver
    private lateinit var repository: EsimChangeRepository
    private lateinit var manualInstall: SubscriberEsimManualInstallRepository
    private lateinit var dao: EsimChangeDao

    /**
     * Builds a selected, default line with the given permissions, matching the inserted
     * subscriber's id, MSISDN 905123456 and customer c1.
     */
    private fun line(vararg permissions: SubscriberPermission) = object : LoadedSubscriber {
        override val id = subscriberId
        override val msisdn = Msisdn("905123456")
        override val permissions = permissions.toSet()
        override val isSelected = true
        override val isDefault = true
        override val customerId = CustomerId("c1")
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Uses the full AppDatabase schema; the null name gives an in-memory database, so every
        // test starts empty.
        driver = AndroidSqliteDriver(AppDatabase.Schema, context, null)
        // Supplies the esimParamQueries that back the DAO.
        val database = DatabaseModule.database(driver, lazyJson.value)
        // The eSIM change params belong to a stored line (their row refers to it).
        listOf(
            "INSERT INTO user (id, username, roles) VALUES ('u1', 'jana', '[]')",
            "INSERT INTO customer (id, hasMultipleSubscribers, userId) VALUES ('c1', 0, 'u1')",
            "INSERT INTO subscriber (id, msisdn, dfault, customerId, permissions) VALUES ('c1:s1', '905123456', 1, 'c1', '[]')",
        ).forEach { driver.execute(null, it, 0) }
        val dispatchers = DispatcherProviderImpl()
        val config = EnvironmentConfigImpl()
        // Set globally before the API client and eSIM managers are built.
        EnvironmentConfigHolder.environmentConfigImpl = config
        // The change is the signed-in customer's: the code goes to their e-mail.
        stub.area<AuthArea>().accounts["jana"] = AuthArea.Account("heslo", "u1")
        // The client uses the harness's userKtor after logging in with the account registered
        // above.
        val client = EsimChangeApiClientImpl(LoggedInHarness(context).apply { logIn("jana", "heslo") }.userKtor)
        // Kept as a field so tests can read the stored change params.
        dao = EsimChangeDao(database.esimParamQueries, dispatchers)
        // Both flows return line, so assigning line.value changes what the repository sees; portIn
        // and terminateTariff do nothing.
        val subscribers = object : SubscriberRepository {
            override val subscriber: Flow<LoadedSubscriber?> = line
            override val loadedSubscriber: Flow<LoadedSubscriber?> = line
            override suspend fun portIn(msisdn: Msisdn) = Unit
            override suspend fun terminateTariff() = Unit
        }
        // Both repositories share the dao and client, so the manual install reads the params the
        // change flow stored.
        repository = EsimChangeRepository(subscriberId, EsimManagerFactoryImpl(config), dao, subscribers, client, config)
        manualInstall = SubscriberEsimManualInstallRepository(subscriberId, dao, EsimManagerFactoryImpl(config), client)
        // Resets EuiccChip's shared state: eSIM support on and no profiles installed.
        EuiccChip.enabled = true
        EuiccChip.profiles.clear()
    }

    @After
    fun tearDown() {
        // Turned back on because tests switch it off.
        EuiccChip.enabled = true
        driver.close()
    }

    /** The PIN the stand-in server e-mailed last (the user reads it in the e-mail). */
    private fun mailedPin() = stub.area<EsimArea>().let { it.lastPin(it.outbox.last().first)!! }

    @Test
    fun theChangeStartsOnlyOnAnEsimPhoneForALineTheUserMayChange() = runBlocking {
        EuiccChip.enabled = false
        // With eSIM support off, the start fails; the exception is kept and asserted below.
        val noEsimPhone = runCatching { repository.startChangeToEsim() }.exceptionOrNull()
        EuiccChip.enabled = true
        // A line without WRITE must be refused even on an eSIM phone.
        line.value = line(SubscriberPermission.READ)
        val readOnlyLine = runCatching { repository.startChangeToEsim() }.exceptionOrNull()
        assertTrue(noEsimPhone is EsimChangeException.EsimNotEligible)
        assertTrue(readOnlyLine is EsimChangeException.SubscriberNotEligibleToRequestEsim)
        // Neither refusal recorded a change on the server.
        assertTrue("nothing reached the server", stub.area<EsimArea>().changes.isEmpty())

        // Restores a writable line, so the start now succeeds.
        line.value = line(SubscriberPermission.READ, SubscriberPermission.WRITE)
        repository.startChangeToEsim()
        // The PIN the server recorded for the last outbox entry completes verification.
        repository.verifyPin(mailedPin())

        // Exactly one change reached the server.
        assertEquals(1, stub.area<EsimArea>().changes.size)
        // Verification left a validation token in the stored params.
        assertTrue(dao.observeEsimChangeParams(subscriberId).first()!!.validationToken != null)
    }

    @Test
    fun theAutomaticInstallPutsTheEsimOnThePhoneAndConfirmsTheChange() = runBlocking {
        repository.startChangeToEsim()
        repository.verifyPin(mailedPin())

        // Starts collecting progressFlow before install so its first emission is not missed; it is
        // cancelled at the end, and its value is never checked.
        val progress = async { repository.progressFlow.first() }
        repository.install()

        // The server issued exactly one profile for this change.
        val profile = stub.area<EsimArea>().profiles.single()
        // The issued profile's ICCID is now among the chip's profiles.
        assertTrue(profile.iccid in EuiccChip.profiles)
        // The server's only change is marked confirmed.
        assertTrue(stub.area<EsimArea>().changes.values.single().confirmed)
        // The activation code the manual-install repository exposes is expected to equal the
        // profile's pukCode.
        assertEquals(profile.pukCode, manualInstall.observeActivationCode().first())
        progress.cancel()
    }

    @Test
    fun afterAFailedAutomaticInstallTheEsimIsInstalledByHand() = runBlocking {
        repository.startChangeToEsim()
        repository.verifyPin(mailedPin())
        // With eSIM support off, the automatic install cannot put the profile on the phone.
        EuiccChip.enabled = false

        val failure = runCatching { repository.install() }.exceptionOrNull()

        assertTrue(failure is EsimChangeException.AutomaticInstallFailed)
        // Reads the activation code the manual path offers after the failed install.
        val activationCode = manualInstall.observeStatus().first()!!.activationCode
        // The user types the code shown in the tutorial into the phone's settings.
        EuiccChip.enabled = true
        val installed = kotlinx.coroutines.CompletableDeferred<Boolean>()
        // Downloads with that code directly on the chip; the callback's first argument reports
        // success.
        EuiccChip.downloadSubscription(activationCode) { ok, _ -> installed.complete(ok) }
        assertTrue(installed.await())
        // Reports the manual install done; the server's change must be confirmed afterwards.
        manualInstall.finishManualInstall()

        assertTrue(stub.area<EsimArea>().changes.values.single().confirmed)
    }
}
