/*
 * Builds EsimPurchaseActivatorImpl from real parts: the in-memory app database and an OkHttp and
 * Ktor client from NetModule. OnboardingRepositoryImpl gets fixed GDPR and mutation ids, and
 * OnboardingFlowRepository runs over the stored flow state. EsimManagerFactoryImpl works over
 * EuiccChip. setUp seeds the stub server with an open eSIM order in transaction t1 and saves a
 * matching flow state with status RESERVED and token esim-t1. The test calls checkIsActivated,
 * reserve, downloadProfile, getProfileStatus and checkIsActivated again, in that order, checking
 * the stored flow state, the server's order and the chip between steps.
 */
package sk.o2.radost

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import device.EuiccChip
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.analytics.Analytics
import sk.o2.analytics.DisabledAnalyticsTracker
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.callmeback.CallMeBackApiClientImpl
import sk.o2.device.DeviceMetadataProviderImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.language.LanguageResolverImpl
import sk.o2.language.LocaleProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationIdGenerator
import sk.o2.net.di.NetModule
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.Schema
import sk.o2.radost.db.di.DatabaseModule
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.OnboardingFlowStateDaoImpl
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.data.EsimNotActivatedYetException
import sk.o2.radost.onboarding.data.OnboardingRepositoryImpl
import sk.o2.radost.onboarding.data.remote.OnboardingApiClientImpl
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.EsimArea
import sk.o2.stubserver.PurchaseArea
import sk.o2.stubserver.StubServerRule
import sk.o2.uuid.RealUuidGenerator

/**
 * The eSIM purchase below the screens: the eSIM of a submitted order is reserved (its PUK fetched and
 * the order continued), installed on the phone from the SM-DP+ and then reported activated, through
 * EsimPurchaseActivatorImpl and the onboarding repository against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimPurchaseActivatorTest {
    /**
     * Stub server whose PurchaseArea the test seeds and whose EsimArea it reads.
     */
    @get:Rule val stub = StubServerRule()

    private lateinit var driver: AndroidSqliteDriver
    private lateinit var flowRepository: OnboardingFlowRepository
    private lateinit var activator: EsimPurchaseActivatorImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A null database name gives an in-memory database with the full AppDatabase schema.
        driver = AndroidSqliteDriver(AppDatabase.Schema, context, null)
        val database = DatabaseModule.database(driver, lazyJson.value)
        val dispatchers = DispatcherProviderImpl()
        val config = EnvironmentConfigImpl()
        // Set globally before the clients and eSIM managers are built from config.
        EnvironmentConfigHolder.environmentConfigImpl = config
        // Key-value store on the app database, given to the install id provider and the language
        // resolver.
        val keyValueStore = KeyValueStoreImpl(database.keyValueQueries, lazyJson.value, dispatchers)
        // Built with the same NetModule function the app uses.
        val okHttp = NetModule.appOkHttpClient(
            InstallIdProviderImpl(keyValueStore, RealUuidGenerator()),
            RealUuidGenerator(),
            DeviceMetadataProviderImpl(context),
            LanguageResolverImpl(dispatchers, LocaleProviderImpl(), keyValueStore),
            config,
        )
        // One Ktor client shared by the onboarding and call-me-back API clients.
        val ktor = NetModule.appKtor(okHttp, NetModule.baseKtorClientConfig(config, lazyJson.value))
        val onboardingRepository = OnboardingRepositoryImpl(
            OnboardingApiClientImpl(ktor, DeviceMetadataProviderImpl(context), config),
            CallMeBackApiClientImpl(ktor, config),
            gdprLogger = object : GdprLogger {
                // Every GDPR log call returns gdpr-1 at once, with no request.
                override suspend fun log(entry: GdprLogEntry) = "gdpr-1"
            },
            mutationIdGenerator = object : MutationIdGenerator {
                // Every generated mutation id is m1, so the ids the repository sends are fixed.
                override fun generate() = MutationId("m1")
            },
            dispatcherProvider = dispatchers,
        )
        // The test reads this repository's state flow to see what each activator step saved.
        flowRepository = OnboardingFlowRepository(
            OnboardingFlowStateDaoImpl(dispatchers, database.onboardingFlowStateQueries),
            DatabaseModule.daoTransacter(database),
        )
        // Analytics holds only a disabled tracker, so tracking calls have no effect.
        activator = EsimPurchaseActivatorImpl(
            flowRepository,
            onboardingRepository,
            EsimManagerFactoryImpl(config),
            Analytics(setOf(DisabledAnalyticsTracker())),
            config,
        )
        // Chip reset: eSIM support on and no installed profiles.
        EuiccChip.enabled = true
        EuiccChip.profiles.clear()

        // An eSIM order submitted in transaction t1, as the order screen leaves it.
        stub.area<PurchaseArea>().transactions["t1"] = PurchaseArea.Transaction().apply {
            // pukCode and simSerialNumber start null, the msisdn matches the flow state, and
            // esimValidationToken matches the flow's token esim-t1.
            order = PurchaseArea.Order(
                tariffId = "O4:RA:PRP:TARIF:RADOST_MALA", esim = true, retail = false, simSerialNumber = null,
                pukCode = null, msisdn = "940000001", paymentId = null, esimValidationToken = "esim-t1",
            )
        }
        // Flow state for transaction t1 with the same msisdn, an eSIM purchase and the same token,
        // at status RESERVED.
        flowRepository.flowStateDao.saveState(
            OnboardingFlow.State(
                faceRecoState = initialFaceRecoState("t1"),
                msisdn = Msisdn("940000001"),
                purchaseType = OnboardingFlow.State.PurchaseType.E_SIM,
                simType = OnboardingFlow.State.SimType.Esim(
                    validationToken = "esim-t1",
                    status = OnboardingFlow.State.SimType.Esim.Status.RESERVED,
                ),
            )
        )
    }

    @After
    fun tearDown() {
        driver.close()
    }

    @Test
    fun theOrderedEsimIsReservedInstalledAndThenActivated() = runBlocking {
        // Asking for activation before reserve is expected to fail.
        val beforeReservation = runCatching { activator.checkIsActivated() }.exceptionOrNull()
        assertTrue("an open order is not active yet", beforeReservation is EsimNotActivatedYetException)

        // Reserves the eSIM of order t1 and stores the result in the flow state.
        activator.reserve()
        val reserved = flowRepository.state.first()!!.asEsim()!!
        val order = stub.area<PurchaseArea>().transactions.getValue("t1").order!!
        // The stored PUK must equal the server order's pukCode.
        assertEquals(order.pukCode, reserved.pukCode?.value)
        // The activation code is expected to equal the order's simSerialNumber.
        assertEquals(order.simSerialNumber, reserved.activationParams?.activationCode)
        // After reserve, the server's order is no longer open.
        assertFalse(order.open)

        // Download, status and activation check run in this order; the final check must now pass
        // where the first one threw.
        activator.downloadProfile()
        activator.getProfileStatus()
        activator.checkIsActivated()

        // The profile the server issued is now installed on the chip.
        assertTrue(stub.area<EsimArea>().profiles.single().iccid in EuiccChip.profiles)
        // The flow state ends at COMPLETED.
        assertEquals(
            OnboardingFlow.State.SimType.Esim.Status.COMPLETED,
            flowRepository.state.first()!!.asEsim()!!.status,
        )
    }
}
