/*
 * Builds OnboardingFlow over an in-memory SQLite table created by a hand-written schema. An
 * OnboardingFlowStateDaoImpl feeds an OnboardingFlowRepository, whose transactor runs inside the
 * queries' transactions, and the flow drives a RecordingNavigator. Each test seeds or omits a
 * stored state, fires flow events in order, and checks the recorded navigator calls and the state
 * read back through the DAO or the repository. Dispatchers.Main is replaced for each test and
 * restored afterwards, and the driver is closed.
 */
package sk.o2.radost.onboarding

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.FaceRecoState
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.onboarding.OnboardingNavigator.RouterTransaction
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.sqldelight.DaoTransactor
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.tariff.TariffId

/**
 * The purchase state machine: events move the navigator to the next step and the
 * stored purchase state changes with them, in the onboardingFlowState table.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingFlowTest {

    /**
     * The driver is created anew in setUp for every test and closed in tearDown.
     */
    private lateinit var driver: SqlDriver
    private lateinit var dao: OnboardingFlowStateDaoImpl
    private lateinit var repository: OnboardingFlowRepository
    /**
     * JUnit 4 builds a new test instance per test, so each test starts with an empty call list.
     */
    private val navigator = RecordingNavigator()
    private lateinit var flow: OnboardingFlow

    @Before
    fun setUp() {
        // An unconfined Main dispatcher runs any work the flow posts to Main straight away in the
        // calling thread, so the assertions see its effects. It is set before the flow is built.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // A null name gives an in-memory database that disappears when the driver closes.
        driver = AndroidSqliteDriver(OnboardingFlowStateSchema, ApplicationProvider.getApplicationContext(), null)
        val queries = OnboardingFlowStateQueries(driver, adapter())
        dao = OnboardingFlowStateDaoImpl(DispatcherProviderImpl(), queries)
        // The transactor routes the repository's grouped work into transactionWithResult, so those
        // steps commit or roll back together.
        repository = OnboardingFlowRepository(dao, object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = queries.transactionWithResult { body() }
        })
        flow = OnboardingFlow(DispatcherProviderImpl(), repository, navigator)
    }

    @After
    fun tearDown() {
        // Closing the driver discards the database; resetMain restores the real Main dispatcher
        // for later tests.
        driver.close()
        Dispatchers.resetMain()
    }

    @Test
    fun deliveredSimPurchaseRunsFromContactDataToDone() = runBlocking {
        // Each test that fires events first stores an empty State, so the events act on an
        // existing purchase row.
        dao.saveState(OnboardingFlow.State())
        val address = OnboardingFlow.State.ShippingAddress("Hlavná", "1", "Bratislava", "81101", "SK")

        // Six events follow, and the expectation below pairs them with the six recorded calls in
        // the same order.
        flow.contactDataActionClicked("jana@example.sk", "0901123456", Msisdn("0901123456"))
        flow.tariffSelectedChooseSimDelivery(TariffId("RADOST_MALA"))
        flow.deliverSimSelectedWithAddressConfirmed()
        flow.shippingAddressConfirmed(address)
        flow.cardRegistered()
        flow.orderCreated(MutationId("m-1"))

        // PUSH and SET are the RouterTransaction values that each call received. In this run the
        // SIM selection and the delivery address were opened with PUSH, and the card screen was
        // opened with false.
        assertEquals(
            listOf(
                "openPurchaseStart",
                "openSimOrderSelection(PUSH)",
                "openViewDeliveryAddress(PUSH)",
                "openPurchaseCard(false)",
                "openPurchaseOrder",
                "openPurchaseOrderCreated",
            ),
            navigator.calls,
        )
        // The first emission from the repository is read, with !! asserting that a row exists.
        val ordered = repository.state.first()!!
        assertEquals("jana@example.sk", ordered.email)
        assertEquals(Msisdn("0901123456"), ordered.callMeBackMsisdn)
        assertEquals(TariffId("RADOST_MALA"), ordered.tariffId)
        assertEquals(address, ordered.shippingAddress)
        // DELIVER_SIM comes from the SIM delivery choice made earlier in the run.
        assertEquals(OnboardingFlow.State.PurchaseType.DELIVER_SIM, ordered.purchaseType)
        assertTrue(ordered.orderCreated)
        assertEquals(MutationId("m-1"), ordered.orderCreatedMutationId)

        // Two more events follow, so only the last two recorded calls are compared below.
        flow.emailVerified()
        flow.simDeliveryConfirmed(Msisdn("940000001"))

        assertEquals(listOf("openPurchaseSim", "openPurchaseDone"), navigator.calls.takeLast(2))
        // The state is read straight from the DAO this time, to confirm that the final events were
        // stored.
        val done = dao.loadState()!!
        assertTrue(done.awaitingActivation)
        assertEquals(Msisdn("940000001"), done.msisdn)
    }

    @Test
    fun preOrderChecksBranchByOrderState() = runBlocking {
        dao.saveState(OnboardingFlow.State())

        // Each order-state event below records one call. With no address, orderStateNoOrderYet
        // opens the address editor with true and SET; with an address it opens the address view
        // with SET.
        flow.orderStateBlacklisted()
        flow.orderStateExecution()
        flow.orderStateNoOrderYetAndTrial(null, null, null)
        flow.orderStateNoOrderYet("Jana", "Nová", null)
        flow.orderStateNoOrderYet("Jana", "Nová", OnboardingFlow.State.ShippingAddress("A", "1", "B", "2", "SK"))
        flow.orderStateNoOrderYetSimOrderSelection(null, null, null)
        flow.orderStateBackClicked()

        // The calls line up one-to-one with the seven events above, including the back click that
        // opens the ORDER_VALIDATIONS exit dialog.
        assertEquals(
            listOf(
                "openPurchaseStopShop",
                "openPurchaseOrderExecution",
                "openTariffSelection",
                "openEditDeliveryAddress(true, SET)",
                "openViewDeliveryAddress(SET)",
                "openSimOrderSelection(SET)",
                "showOnboardingExitDialog(ORDER_VALIDATIONS)",
            ),
            navigator.calls,
        )
    }

    @Test
    fun existingOrdersResumeWhereTheyStand() = runBlocking {
        dao.saveState(OnboardingFlow.State())

        // The retail event stores RETAIL_SIM, the serial number reachable through asSim(), and
        // orderCreated. Its navigator call is openAwaitMsisdn.
        flow.orderStateAlreadyExistsRetailFlow("8942101000000000001")
        val retail = dao.loadState()!!
        assertEquals(OnboardingFlow.State.PurchaseType.RETAIL_SIM, retail.purchaseType)
        assertEquals("8942101000000000001", retail.asSim()?.serialNumber)
        assertTrue(retail.orderCreated)

        // An existing order that already has a number marks the purchase as awaiting activation
        // and records openPurchaseDone.
        flow.orderStateAlreadyExistsWithMsisdn(Msisdn("940000002"))
        assertTrue(dao.loadState()!!.awaitingActivation)
        assertEquals(listOf("openAwaitMsisdn", "openPurchaseDone"), navigator.calls)
    }

    @Test
    fun checkpointsAreSavedOnlyIntoAStoredPurchase() = runBlocking {
        // No state has been stored yet, so saving a checkpoint leaves nothing behind and loadState
        // stays null.
        repository.saveCheckpoint(OnboardingFlow.Checkpoint.FACE_CAPTURE)
        assertNull(dao.loadState())

        // The stored row starts via ALTERNATIVE, so the next check can show that saving a
        // checkpoint keeps that field.
        dao.saveState(OnboardingFlow.State(startedVia = OnboardingFlow.StartedVia.ALTERNATIVE))
        repository.saveCheckpoint(OnboardingFlow.Checkpoint.LIVENESS_CHECK)

        val state = repository.state.first()!!
        assertEquals(OnboardingFlow.Checkpoint.LIVENESS_CHECK, state.checkpoint)
        assertEquals(OnboardingFlow.StartedVia.ALTERNATIVE, state.startedVia)

        // After a reset, the repository's state emits null again.
        repository.resetFlow()
        assertNull(repository.state.first())
    }

    @Test
    fun faceRecoStateLivesInsideThePurchase() {
        val faceRecoState = initialFaceRecoState("tuid-1")
        // Saved before any purchase row exists, the face-recognition state is not kept, so
        // currentState returns null.
        dao.save(faceRecoState)
        assertNull(dao.currentState())

        dao.saveState(OnboardingFlow.State())
        dao.save(faceRecoState)
        // update changes the stored face state in place. Its result is visible both through
        // currentState and inside the loaded purchase state.
        dao.update { it.copy(contractId = FaceRecoState.ContractId("c-1")) }

        assertEquals(FaceRecoState.ContractId("c-1"), dao.currentState()?.contractId)
        assertEquals("tuid-1", dao.loadState()?.faceRecoState?.tid?.value)
    }

    @Test
    fun eventsStartedWhileOneIsHandledAreDropped() = runBlocking {
        dao.saveState(OnboardingFlow.State())
        var inner = false
        // The inner handle is called while the outer block is still running, so its block is
        // skipped and inner stays false.
        flow.handle {
            flow.handle { inner = true }
        }
        assertEquals(false, inner)
        // The flag is cleared afterwards, so later events run.
        flow.contactBackClicked()
        // This is the only recorded call in the test, which shows that the nested block did
        // nothing.
        assertEquals(listOf("showOnboardingExitDialog(CONTACT)"), navigator.calls)
    }

    /**
     * The adapters use three approaches: structured columns are stored as JSON, id wrappers
     * through IdColumnAdapter, and checkpoint and purchaseType through EnumColumnAdapter.
     * startedVia goes through JSON instead.
     */
    private fun adapter(): OnboardingFlowState.Adapter {
        // ignoreUnknownKeys lets stored JSON that has extra fields still decode into the current
        // classes.
        val json = Json { ignoreUnknownKeys = true }
        return OnboardingFlowState.Adapter(
            shippingAddressAdapter = JsonColumnAdapter(json, OnboardingFlow.State.ShippingAddress.serializer()),
            orderCreatedMutationIdAdapter = IdColumnAdapter(::MutationId),
            tariffIdAdapter = IdColumnAdapter(::TariffId),
            approvalsAdapter = JsonColumnAdapter(json, ListSerializer(OnboardingFlow.State.Approval.serializer())),
            alternativeIdImagePathsAdapter = JsonColumnAdapter(json, ListSerializer(String.serializer())),
            alternativeCustomerInformationAdapter = JsonColumnAdapter(json, OnboardingFlow.State.AlternativeCustomerInformation.serializer()),
            alternativeCustomerAddressAdapter = JsonColumnAdapter(json, OnboardingFlow.State.AlternativeCustomerAddress.serializer()),
            rewardAdapter = JsonColumnAdapter(json, OnboardingFlow.State.Reward.serializer()),
            msisdnAdapter = IdColumnAdapter(::Msisdn),
            callMeBackMsisdnAdapter = IdColumnAdapter(::Msisdn),
            checkpointAdapter = EnumColumnAdapter(),
            documentAdapter = JsonColumnAdapter(json, OnboardingFlow.Document.serializer()),
            annualPaymentPeriodIdAdapter = IdColumnAdapter(::PaymentPeriodId),
            faceRecoStateAdapter = JsonColumnAdapter(json, FaceRecoState.serializer()),
            simTypeAdapter = JsonColumnAdapter(json, OnboardingFlow.State.SimType.serializer()),
            purchaseTypeAdapter = EnumColumnAdapter(),
            startedViaAdapter = JsonColumnAdapter(json, OnboardingFlow.StartedVia.serializer()),
        )
    }

    /** The onboardingFlowState table as the app's schema leaves it (created in 11, grown by later steps). */
    private object OnboardingFlowStateSchema : SqlSchema<QueryResult.Value<Unit>> {
        /**
         * At version 1 a fresh database only ever runs create; migrate below does nothing.
         */
        override val version = 1L
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The column names match the fields the adapter maps. startedVia is the only NOT NULL
            // column without a default, and the flags default to 0.
            driver.execute(null, """
                CREATE TABLE onboardingFlowState (startedVia TEXT NOT NULL, transactionId TEXT, personalNumber TEXT,
                documentCaptureName TEXT, documentFrontImagePath TEXT, documentBackImagePath TEXT, documentFaceImagePath TEXT,
                detectedFaceImagePath TEXT, orderCreated INTEGER NOT NULL DEFAULT 0, orderCreatedMutationId TEXT, tariffId TEXT,
                firstName TEXT, lastName TEXT, email TEXT, shippingAddress TEXT, cardPaymentId INTEGER, approvals TEXT,
                clientRequestUniqueId TEXT, alternativeIdImagePaths TEXT, alternativeCustomerInformation TEXT,
                alternativeCustomerAddress TEXT, retailSimFlow INTEGER NOT NULL DEFAULT 0,
                awaitingActivation INTEGER NOT NULL DEFAULT 0, customerAlreadyIdentified INTEGER NOT NULL DEFAULT 0,
                scannedSim TEXT, msisdn TEXT, callMeBackMsisdn TEXT, simType TEXT, purchaseType TEXT,
                annualPaymentPeriodId TEXT, reward TEXT, faceRecoState TEXT, checkpoint TEXT, document TEXT)
                """.trimIndent(), 0)
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
            QueryResult.Unit
    }

    /**
     * Records each navigator call as text, with its arguments shown in their string form, for
     * example openPurchaseCard(false) or openSimOrderSelection(PUSH).
     */
    private class RecordingNavigator : OnboardingNavigator {
        /**
         * Calls are appended in the order the flow makes them; the assertions compare the whole
         * list or its last entries.
         */
        val calls = mutableListOf<String>()
        override fun openPurchaseValidations() { calls += "openPurchaseValidations" }
        override fun openCustomerInformation() { calls += "openCustomerInformation" }
        override fun openCustomerAddress() { calls += "openCustomerAddress" }
        override fun openPhotos() { calls += "openPhotos" }
        override fun openDocumentTypeSelection() { calls += "openDocumentTypeSelection" }
        /**
         * Both arguments are recorded, so a test can tell the alternative-flow editor apart from
         * the ordinary one.
         */
        override fun openEditDeliveryAddress(fromAlternativeFlow: Boolean, routerTransaction: RouterTransaction) {
            calls += "openEditDeliveryAddress($fromAlternativeFlow, $routerTransaction)"
        }
        override fun openViewDeliveryAddress(routerTransaction: RouterTransaction) { calls += "openViewDeliveryAddress($routerTransaction)" }
        override fun openPurchaseLetsGo() { calls += "openPurchaseLetsGo" }
        override fun openAwaitMsisdn() { calls += "openAwaitMsisdn" }
        override fun openTariffSelection() { calls += "openTariffSelection" }
        override fun openEsimReservation() { calls += "openEsimReservation" }
        override fun openEsimEmailVerification() { calls += "openEsimEmailVerification" }
        override fun openEsimInstall() { calls += "openEsimInstall" }
        override fun openSimOrderSelection(routerTransaction: RouterTransaction) { calls += "openSimOrderSelection($routerTransaction)" }
        override fun openPurchaseStart() { calls += "openPurchaseStart" }
        override fun openPurchaseCard(isDeferredRegistration: Boolean) { calls += "openPurchaseCard($isDeferredRegistration)" }
        override fun openPurchaseSim() { calls += "openPurchaseSim" }
        override fun openPurchaseOrderCreatedVerifyEmail() { calls += "openPurchaseOrderCreatedVerifyEmail" }
        override fun openPurchaseOrderCreated() { calls += "openPurchaseOrderCreated" }
        override fun openBarcodeScanner() { calls += "openBarcodeScanner" }
        override fun openUpdateOrderPayment() { calls += "openUpdateOrderPayment" }
        override fun openPurchaseOrder() { calls += "openPurchaseOrder" }
        override fun openPurchaseOrderExecution() { calls += "openPurchaseOrderExecution" }
        override fun openPurchaseDone() { calls += "openPurchaseDone" }
        override fun openEsimPurchaseDone() { calls += "openEsimPurchaseDone" }
        override fun openPurchaseStopShop() { calls += "openPurchaseStopShop" }
        /**
         * The exit source is recorded by name, for example CONTACT or ORDER_VALIDATIONS.
         */
        override fun showOnboardingExitDialog(exitVia: OnboardingFlow.ExitVia) { calls += "showOnboardingExitDialog($exitVia)" }
    }
}
