package sk.o2.radost.onboarding.alternativeflow.information

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.composeDispatcherAfterEarlierTests
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.CitizenshipSelectionController
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.CountrySelectionHandler
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.QueryChangeHandler
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

/**
 * In the purchase verified at delivery, the let's-go step opens the personal details
 * form; the ID documents come from the product catalogue (a Slovak national starts on the ID card),
 * the document type screen switches it to the passport, whose number rule then applies, and the
 * typed details are stored before the home address form opens.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerInformationTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun typedDetailsWithThePickedDocumentAreStored() {
        composeDispatcherAfterEarlierTests()
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        val (router, form) = openForm()
        val model = form.viewModel
        awaitValue { model.state.value.selectedDocument as? IdDocumentItem.Document.Sk.Id }

        model.documentClicked()
        val types = awaitTop(router) { it is DocumentTypeController } as DocumentTypeController
        val passport = awaitValue { types.viewModel.state.value.visibleItems?.firstOrNull { it is IdDocumentItem.Document.Sk.Passport } }
        DocumentTypeItemClickFunction(types.viewModel)(passport)
        awaitTop(router) { it === form }
        assertEquals(passport, model.state.value.selectedDocument)

        // a digit in the name keeps the form from going on, and the field says why
        model.nameChanged("J4na")
        val nameError = Texts.getText(R.string.welcome_personal_data_input_firstname_error)
        awaitValue { nameError.takeIf { it in shownTexts(form) } }

        model.nameChanged("Jana")
        model.surnameChanged("Nová")
        model.birthNumberChanged("900101/0007")
        model.validToChanged("01.01.2030")
        // Two letters and seven digits: not an ID card number, but a passport number.
        model.idNumberChanged("AB1234567")
        awaitValue {
            model.state.value.takeIf {
                listOf(it.nameValidationStatus, it.surnameValidationStatus, it.birthNumberValidationStatus,
                    it.validToValidationStatus, it.idNumberValidationStatus).all { status -> status == ValidatorStatus.Valid }
            }
        }
        model.confirmCustomer()

        awaitTop(router) { it is CustomerAddressController }
        val stored = runBlocking { dao.getState().first() }!!
        assertEquals(
            OnboardingFlow.State.AlternativeCustomerInformation(
                name = "Jana",
                surname = "Nová",
                nationalityId = "SK",
                birthNumber = "900101/0007",
                birthDate = null,
                documentTypeId = "passport",
                documentNumber = "AB1234567",
                documentExpiration = "01.01.2030",
            ),
            stored.alternativeCustomerInformation,
        )
    }

    /** An expiry of the right shape that is no day is refused under its field. */
    @Test
    fun expiryThatIsNoDayIsRefused() {
        val (_, form) = openForm()
        form.viewModel.validToChanged("32.13.2031")
        val dateError = Texts.getText(R.string.welcome_personal_data_input_valid_to_error)
        awaitValue { dateError.takeIf { it in shownTexts(form) } }
        assertEquals(ValidatorStatus.Invalid, form.viewModel.state.value.validToValidationStatus)
    }

    /** A birth number of the right shape whose month is no month is refused under its field. */
    @Test
    fun birthNumberOfNoMonthIsRefused() {
        val (_, form) = openForm()
        form.viewModel.birthNumberChanged("901301/0006")
        awaitValue { form.viewModel.state.value.birthNumberValidationStatus.takeIf { it == ValidatorStatus.Invalid } }
    }

    /**
     * The citizenship picker lists the catalogue's countries and searches them by name;
     * a foreign citizenship picked there asks for a residence document (the first offered: other)
     * instead of a Slovak ID document.
     */
    @Test
    fun foreignCitizenshipPickedBySearchAsksForAResidenceDocument() {
        val (router, form) = openForm()
        awaitValue { form.viewModel.state.value.selectedDocument }

        form.viewModel.nationalityClicked()
        val picker = (awaitTop(router) { it is CitizenshipSelectionController } as CitizenshipSelectionController).viewModel
        awaitValue { picker.state.value.filteredCountries.takeIf { it.size == 3 } }
        QueryChangeHandler(picker)("ČE")
        val czechia = awaitValue { picker.state.value.filteredCountries.singleOrNull() }
        assertEquals("Česko", czechia.name)
        CountrySelectionHandler(picker)(czechia)

        awaitTop(router) { it === form }
        val state = form.viewModel.state.value
        assertEquals("CZ", state.selectedNationalityId)
        assertEquals(IdDocumentItem.Residence.Other, state.selectedResidence)
        assertNull(state.selectedDocument)
    }

    /** A purchase verified at delivery, resumed from MainActivity, on the personal details form. */
    private fun openForm(): Pair<Router, CustomerInformationController> {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(OnboardingFlow.State(startedVia = OnboardingFlow.StartedVia.ALTERNATIVE, email = "jana@example.sk"))
        val router = startAsNewProcess()
        val letsGo = awaitTop(router) { it is PurchaseAlternativeLetsGoController } as PurchaseAlternativeLetsGoController
        letsGo.viewModel.proceed()
        return router to awaitTop(router) { it is CustomerInformationController } as CustomerInformationController
    }

    private fun shownTexts(controller: Controller): List<String> =
        ((controller.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun awaitTop(router: Router, until: (Controller) -> Boolean): Controller =
        awaitValue { router.backstack.lastOrNull()?.controller?.takeIf(until) }

    private fun <T : Any> awaitValue(value: () -> T?): T {
        for (attempt in 1..400) {
            // The field validators wait out a debounce on the main looper's clock.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("Timed out")
    }

    companion object {
        private const val ID_DOCUMENTS = """{
            "skIDCards": [{"type": "ID card", "name": "Občiansky preukaz"}, {"type": "passport", "name": "Cestovný pas"}],
            "skAlternativeIDs": [{"type": "permanent residence permission", "name": "Trvalý pobyt"}],
            "otherIDs": [{"type": "passport", "name": "Zahraničný pas"}]
        }"""

        private const val COUNTRIES = """{"SK": "Slovensko", "CZ": "Česko", "AT": "Rakúsko"}"""

        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // Before the app starts, so the catalogue sync of its start stores the documents.
            server.area<CatalogueArea>().set("idDocuments", Json.parseToJsonElement(ID_DOCUMENTS) as JsonObject)
            server.area<CatalogueArea>().set("countries", Json.parseToJsonElement(COUNTRIES) as JsonObject)
        }
    }
}
