/*
 * Runs BiometricCheckRepository against the server from StubServerRule through a real
 * FaceRecoApiClient, with an in-memory FaceRecoStateDao holding the face-recognition state. setUp
 * starts a transaction with FaceRecoStarterImpl, which stores a state and its tid in that DAO. The
 * helpers then send the document and the face under that tid before checkBiometry asks for the
 * verdict. The verdict is returned and also kept in the DAO, and clearBiometry drops it so that
 * the next check asks the server again. One test instead drives OnboardingFlow.finish on the main
 * looper, with a proxy navigator recording which screen it opened.
 */
package sk.o2.facereco.biometriccheck

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.OnboardingNavigator
import sk.o2.sqldelight.DaoTransactor
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoState.BiometricCheck.NotVerified.RepeatStep
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.remote.ApiDocumentConfirmRequest
import sk.o2.facereco.remote.ApiFaceDetectionRequest
import sk.o2.facereco.remote.ApiLivenessCheckRequest
import sk.o2.facereco.remote.ApiProcessDocumentRequest
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.StubServerRule
import sk.o2.uuid.RealUuidGenerator
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The backend compares the captured face with the document. Verified lets the purchase
 * go on; not verified names the step to repeat until no attempts are left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BiometricCheckRepositoryTest {

    @get:Rule
    val stub = StubServerRule()

    /**
     * This holds a single state in memory, and update changes nothing while no state is stored,
     * because the transform is applied only to a non-null value.
     */
    private val stateDao = object : FaceRecoStateDao {
        var state: FaceRecoState? = null
        override fun currentState() = state
        override fun save(faceRecoState: FaceRecoState) { state = faceRecoState }
        override fun update(transform: (FaceRecoState) -> FaceRecoState) { state = state?.let(transform) }
    }

    private lateinit var apiClient: FaceRecoApiClient
    private lateinit var repository: BiometricCheckRepository
    /**
     * An 8×8 black JPEG, Base64-encoded, is sent as every document side, the face and each
     * liveness frame.
     */
    private val jpeg = Base64.getEncoder().encodeToString(
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray(),
    )

    @Before
    fun setUp() {
        // Relative request paths resolve against the server's base URL, and JSON keys the client
        // does not model are ignored.
        val httpClient = HttpClient {
            defaultRequest { url(stub.baseUrl) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        apiClient = FaceRecoApiClient(httpClient)
        repository = BiometricCheckRepository(DispatcherProviderImpl(), apiClient, stateDao, RealUuidGenerator())
        // Starting must finish before any test runs, because it puts the state with a tid into
        // stateDao, which every helper and checkBiometry read.
        runBlocking {
            FaceRecoStarterImpl(DispatcherProviderImpl(), apiClient, stateDao)
                .start(ContractType("RADOST_IDENTIFICATION", DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD))
        }
    }

    @Test
    fun verifiedWhenEveryStepPassed() = runBlocking {
        captureDocument()
        captureFaceAndPassLiveness()

        val result = repository.checkBiometry()

        assertEquals(FaceRecoState.BiometricCheck.Verified(null), result.biometricCheck)
        // The verdict is stored in the DAO as well as returned.
        assertEquals(result.biometricCheck, stateDao.state!!.biometricCheck)
    }

    @Test
    fun notVerifiedRepeatsTheStepThatFailedUntilNoAttemptsAreLeft() = runBlocking {
        // the face is missing, so the selfie is repeated
        captureDocument()
        // Only the document was sent, so the step to repeat is the face capture, with attempts
        // still left.
        val first = repository.checkBiometry().biometricCheck
        assertEquals(FaceRecoState.BiometricCheck.NotVerified(retriesExceeded = false, RepeatStep.FACE_CAPTURE), first)

        // a stored result is answered without asking the backend again
        val callsBefore = stub.server.calls.size
        assertEquals(first, repository.checkBiometry().biometricCheck)
        assertEquals(callsBefore, stub.server.calls.size)

        // faces that do not match use the last attempts up
        captureFaceAndPassLiveness()
        // This tells the server that this transaction's face does not match the document, keyed by
        // the tid's value.
        stub.area<FaceRecoArea>().facesMatch[stateDao.state!!.tid.value] = false
        // Clearing the stored verdict forces checkBiometry to ask the server again; without it the
        // earlier verdict would simply be returned.
        repository.clearBiometry()
        assertEquals(FaceRecoState.BiometricCheck.NotVerified(false, RepeatStep.FACE_CAPTURE), repository.checkBiometry().biometricCheck)
        repository.clearBiometry()
        // The second mismatched check reports retriesExceeded as true, while the step to repeat
        // stays face capture.
        assertEquals(FaceRecoState.BiometricCheck.NotVerified(true, RepeatStep.FACE_CAPTURE), repository.checkBiometry().biometricCheck)
    }

    /** The verified screen's continue (BiometricCheckViewModel.continueClicked) finishes the check. */
    @Test
    fun finishedCheckGoesOnToThePurchaseValidations() {
        // The stored state starts with a call-back number, so the test can check that finishing
        // clears it.
        val stored = MutableStateFlow<OnboardingFlow.State?>(OnboardingFlow.State(callMeBackMsisdn = Msisdn("421900123456")))
        val dao = object : OnboardingFlowStateDao {
            override fun loadState() = stored.value
            override fun saveState(state: OnboardingFlow.State) { stored.value = state }
            override fun getState() = stored
            override fun clear() { stored.value = null }
        }
        val opened = mutableListOf<String>()
        // The dynamic proxy implements every OnboardingNavigator method by recording the method's
        // name and returning null, so the test sees exactly which screens were opened.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnboardingNavigator::class.java)) { _, method, _ ->
            opened += method.name
            null
        } as OnboardingNavigator
        // The body runs directly, without any database transaction around it.
        val passThrough = object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = body()
        }
        val flow = OnboardingFlow(DispatcherProviderImpl(), OnboardingFlowRepository(dao, passThrough), navigator)

        // Under Robolectric, work on Dispatchers.Main only advances when the main looper is idled,
        // which is why the loop below is needed.
        val job = CoroutineScope(Dispatchers.Main).launch { flow.finish() }
        val deadline = System.currentTimeMillis() + 10_000
        // The loop idles the main looper every 20 ms until finish completes or 10 seconds pass;
        // the assertions then show whether finish got through.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(listOf("openPurchaseValidations"), opened)
        // Finishing sets the call-back number in the saved state back to null.
        assertEquals(null, stored.value!!.callMeBackMsisdn)
    }

    @Test
    fun notVerifiedRepeatsTheDocumentWhenItWasNotConfirmed() = runBlocking {
        // No document was sent, so the step to repeat is the document capture.
        val result = repository.checkBiometry().biometricCheck

        assertEquals(FaceRecoState.BiometricCheck.NotVerified(false, RepeatStep.DOCUMENT_CAPTURE), result)
    }

    @Test
    fun failsWithoutAStoredTransaction() {
        // With no stored state, checkBiometry fails with IllegalStateException, which runBlocking
        // rethrows inside assertThrows.
        stateDao.state = null

        assertThrows(IllegalStateException::class.java) { runBlocking { repository.checkBiometry() } }
    }

    private suspend fun captureDocument() {
        val tid = stateDao.state!!.tid.value
        // The front image and then the back image of the document are sent under the current tid.
        apiClient.processDocument(tid, ApiProcessDocumentRequest(DocumentSide.FRONT, jpeg))
        apiClient.processDocument(tid, ApiProcessDocumentRequest(DocumentSide.BACK, jpeg))
        // Each field id is sent with its value as a single line in the confirm request.
        val fields = mapOf(
            "GIVEN_NAMES" to "Jana", "SURNAME" to "Nová", "PERSONAL_NUMBER" to "9051011234",
            "DOCUMENT_NUMBER" to "EA123456", "DATE_OF_BIRTH" to "1.1.1990", "DATE_OF_EXPIRY" to "1.1.2099",
            "STREET" to "Hlavná", "STREET_NUMBER" to "1", "CITY" to "Bratislava", "ZIP" to "81101",
        )
        val request = ApiDocumentConfirmRequest(
            DocumentCountry.SLOVAKIA,
            fields.map { (id, value) -> ApiDocumentConfirmRequest.Field(id, listOf(ApiDocumentConfirmRequest.Field.Line(value))) },
        )
        // The server must answer OK here; otherwise the later checks would concern a document that
        // was never confirmed.
        assertEquals("OK", apiClient.confirmDocument(tid, request).status.name)
    }

    private suspend fun captureFaceAndPassLiveness() {
        val tid = stateDao.state!!.tid.value
        apiClient.detectFace(tid, ApiFaceDetectionRequest(jpeg))
        // The server returns the liveness path, and one image is sent for each entry, so the
        // request's list is as long as the path.
        val path = apiClient.livenessCheckPath(tid).path
        apiClient.checkLiveness(tid, ApiLivenessCheckRequest(path.map { jpeg }))
    }
}
