/*
 * Drives DocumentReviewViewModel, built by DocumentReviewViewModelFactory, against the server from
 * WithStubServer. The app graph's onboarding DAO serves as both the onboarding state store and the
 * face-recognition state store. The test starts a transaction and sends both document sides, then
 * lets the model load the form. It submits the form empty, then with an under-age birth date, then
 * with valid data and picked countries. Results arrive on the main looper, so await idles the
 * looper until a condition holds, and the navigator records each requested screen in opened.
 */
package sk.o2.facereco.documentreview

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.Success
import sk.o2.base.di.Graphs
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.documentreview.di.DocumentReviewViewModelFactory
import sk.o2.facereco.remote.ApiProcessDocumentRequest
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stubserver.FaceRecoArea
import sk.o2.stubserver.WithStubServer

/**
 * The review screen's model shows what was read from the scanned document, refuses
 * empty and under-age data, and a confirmed document, with the picked citizenship and state, stores
 * the person and moves the purchase on to the face capture instructions.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentReviewTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    private val opened = mutableListOf<String>()

    /**
     * Each method appends a label to opened, so the assertions check which screen was opened and
     * that no other screen was; showError also records the throwable.
     */
    private val navigator = object : DocumentReviewNavigator {
        override fun exitScreen() { opened += "exit" }
        override fun openCitizenshipSelection(citizenshipCode: String?) { opened += "citizenship" }
        override fun openCountrySelection(countryCode: String?) { opened += "country" }
        override fun openDocumentCapture() { opened += "capture" }
        override fun openFaceCaptureInstructions() { opened += "faceCaptureInstructions" }
        override fun showError(throwable: Throwable) { opened += "error: $throwable" }
    }

    @Test
    fun confirmedDocumentMovesOnToFaceCapture() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        // The face-recognition state lives inside OnboardingFlow.State, as faceRecoState below
        // shows, so an empty onboarding state is saved first for the starter to fill.
        dao.saveState(OnboardingFlow.State())
        // The same object implements both DAOs, and this cast depends on that.
        val stateDao = dao as FaceRecoStateDao
        val apiClient = FaceRecoApiClient(HttpClient {
            defaultRequest { url(server.baseUrl) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        })
        runBlocking {
            FaceRecoStarterImpl(DispatcherProviderImpl(), apiClient, stateDao)
                .start(ContractType("RADOST_IDENTIFICATION", DocumentCountry.SLOVAKIA, DocumentType.IDENTITY_CARD))
            val tid = stateDao.currentState()!!.tid.value
            // Every DocumentSide image is sent, so the form has both a front and a back image to
            // show.
            DocumentSide.entries.forEach { apiClient.processDocument(tid, ApiProcessDocumentRequest(it, jpeg)) }
        }
        val passThrough = object : DaoTransactor {
            override fun <T> transaction(body: () -> T): T = body()
        }
        val model = DocumentReviewViewModelFactory(DispatcherProviderImpl(), apiClient, stateDao, OnboardingFlowRepository(dao, passThrough))
            .create(navigator)
        model.initialize()
        // initialize loads the form asynchronously and also records DOCUMENT_REVIEW as the
        // onboarding checkpoint.
        await { model.state.value.form is Success }
        assertEquals(OnboardingFlow.Checkpoint.DOCUMENT_REVIEW, dao.loadState()!!.checkpoint)
        val form = (model.state.value.form as Success).value
        assertTrue(form.images.front != null && form.images.back != null)

        // nothing was read (the stand-in reads no text): empty required fields are refused at once
        model.continueClicked()
        // An empty required field is marked Invalid with EMPTY straight away, while streetNumber
        // is left Pending rather than being marked empty.
        assertEquals(Invalid(DefaultInvalidReason.EMPTY), fields(model).givenName.status)
        assertEquals(Pending, fields(model).streetNumber.status)
        // and again on a second tap with nothing changed: nothing goes out
        model.continueClicked()
        assertFalse(model.state.value.isSubmitting)

        // This fills every field the first submit refused, with a birth date in 2015 that must
        // fail the age check.
        model.givenNameChanged("Jana")
        model.surnameChanged("Nová")
        model.personalNumberChanged("1501011234")
        model.dateOfBirthChanged("1.1.2015")
        model.documentNumberChanged("EA123456")
        model.expiryDateChanged("1.1.2099")
        model.streetNameChanged("Hlavná")
        model.cityChanged("Bratislava")
        model.zipCodeChanged("81101")
        model.continueClicked()
        // The age check is reported only after validation has run, so the test waits for the birth
        // date to leave Pending.
        await { fields(model).dateOfBirth.status != Pending }
        assertEquals(Invalid(BirthDateInvalidReason.UNDERAGE), fields(model).dateOfBirth.status)

        // The personal number and the birth date are changed together, to an adult born in 1990.
        model.personalNumberChanged("9001011234")
        model.dateOfBirthChanged("1.1.1990")
        // the picked citizenship and state go with the typed data
        model.dispatch(CountrySelectionAction(Country(CountryId("CZ"), "Česko"), 0))
        model.dispatch(CountrySelectionAction(Country(CountryId("AT"), "Rakúsko"), 3))
        model.continueClicked()
        // The valid submit goes to the server and then navigates, and waiting for the first
        // recorded screen covers both steps.
        await { opened.isNotEmpty() }

        assertEquals(listOf("faceCaptureInstructions"), opened)
        val state = dao.loadState()!!
        assertEquals(OnboardingFlow.Checkpoint.FACE_CAPTURE_INSTRUCTIONS, state.checkpoint)
        assertEquals("Jana", state.faceRecoState!!.person!!.name)
        // The server holds exactly one transaction, and its fields map shows what the confirm
        // request sent.
        val sent = server.area<FaceRecoArea>().transactions.values.single().fields!!
        assertEquals("CZ" to "AT", sent["NATIONALITY"] to sent["STATE"])
    }

    private fun fields(model: DocumentReviewViewModel) = (model.state.value.form as Success).value.fields

    /**
     * This polls every 20 ms for up to 10 seconds, idling the main looper each time so that posted
     * work runs, then fails if the condition still does not hold.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The same 8×8 black JPEG is used for both sides. It is initialised with the instance, before
     * any test method runs, even though it is declared last.
     */
    private val jpeg = Base64.getEncoder().encodeToString(
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray(),
    )
}
