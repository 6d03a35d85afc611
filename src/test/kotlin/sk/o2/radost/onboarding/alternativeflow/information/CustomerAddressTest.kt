/*
 * Walks the delivery-verified purchase from a stored state through the address form and the
 * country picker under Robolectric, calling view models directly instead of tapping. The companion
 * seeds the stub server's catalogue before the app starts. The test saves a state marked
 * ALTERNATIVE, starts the app anew and waits for the let's-go step. It then fires the
 * personal-details event on a flow built for that controller, fills the form, searches and picks a
 * country, confirms, and reads back the stored state. Every wait goes through awaitValue, which
 * idles the main looper between polls so that posted work and navigation run.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.o2.base.di.Graphs
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerAddressControllerGraph
import sk.o2.radost.onboarding.alternativeflow.photo.PhotosController
import sk.o2.radost.onboarding.countrypicker.countryselection.CountrySelectedHandler
import sk.o2.radost.onboarding.countrypicker.countryselection.CountrySelectionController
import sk.o2.radost.onboarding.countrypicker.countryselection.QueryChangeHandler
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.startAsNewProcess
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.WithStubServer

/**
 * In the purchase verified at delivery, the entered personal details lead to the home
 * address form; the typed address with the country searched and picked in the country picker
 * is stored, and the ID photos come next.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerAddressTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun theTypedAddressWithThePickedCountryIsStored() {
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        // Saved before the start so the new process resumes the alternative flow at its let's-go
        // step.
        dao.saveState(OnboardingFlow.State(startedVia = OnboardingFlow.StartedVia.ALTERNATIVE, email = "jana@example.sk"))
        val router = startAsNewProcess()
        val letsGo = awaitTop(router) { it is PurchaseAlternativeLetsGoController }

        // The personal details step's event opens the address form.
        val flow = Graphs.get<CustomerAddressControllerGraph>().customerAddressViewModelFactory
            .onboardingFlowFactory.createOnboardingFlow(letsGo)
        // Launched on the main scope because the event is a suspending call. It runs once
        // awaitValue idles the main looper, and the navigation it triggers puts the address form
        // on top.
        MainScope().launch { flow.alternativeCustomerInformationEntered(INFORMATION) }
        val form = awaitTop(router) { it is CustomerAddressController } as CustomerAddressController

        form.viewModel.streetNameChanged("Dlhá")
        form.viewModel.streetNumberChanged("22")
        form.viewModel.cityChanged("Košice")
        form.viewModel.zipCodeChanged("04001")
        // With the four text fields filled, the country is the remaining value, and clicking it
        // opens the picker.
        form.viewModel.countryClicked()
        // The picker lists the catalogue's countries and searches them by name.
        val picker = (awaitTop(router) { it is CountrySelectionController } as CountrySelectionController).viewModel
        // Waiting for exactly three entries makes sure the three countries seeded in prepareServer
        // have loaded before the search runs.
        awaitValue { picker.state.value.filteredCountries.takeIf { it.size == 3 } }
        // Of Slovensko, Česko and Rakúsko, only Česko contains "če", so exactly one country must
        // remain.
        QueryChangeHandler(picker)("če")
        val czechia = awaitValue { picker.state.value.filteredCountries.singleOrNull() }
        assertEquals(Country(CountryId("CZ"), "Česko"), czechia)
        CountrySelectedHandler(picker)(czechia)
        // Identity check: picking returns to the very same form instance, so the typed fields are
        // still there.
        awaitTop(router) { it === form }
        // allValid may lag behind the inputs, so confirming waits until the state reports every
        // field valid.
        awaitValue { form.viewModel.state.value.takeIf { it.allValid } }
        form.viewModel.confirmAddress()

        awaitTop(router) { it is PhotosController }
        // The address step and the earlier information step both write into the same stored state,
        // so one read checks both.
        val stored = runBlocking { dao.getState().first() }!!
        // The picked country is stored by its id, CZ, not by its name.
        assertEquals(OnboardingFlow.State.AlternativeCustomerAddress("Dlhá", "22", "Košice", "04001", "CZ"), stored.alternativeCustomerAddress)
        assertEquals(INFORMATION, stored.alternativeCustomerInformation)
    }

    /**
     * Returns the top controller once it matches, polling through awaitValue. An empty backstack
     * counts as no match.
     */
    private fun awaitTop(router: Router, until: (Controller) -> Boolean): Controller =
        awaitValue { router.backstack.lastOrNull()?.controller?.takeIf(until) }

    /**
     * Polls up to 400 times, sleeping 25 ms after each miss, which is roughly ten seconds plus
     * looper work, then throws. A null from the lambda means not ready yet.
     */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        for (attempt in 1..400) {
            // Runs the main looper's pending tasks so coroutines and router changes can progress
            // between checks.
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("Timed out")
    }

    companion object {
        /**
         * Personal details as the earlier step would have stored them. The final assert expects
         * them unchanged in the stored state.
         */
        private val INFORMATION = OnboardingFlow.State.AlternativeCustomerInformation(
            name = "Jana",
            surname = "Nová",
            nationalityId = "CZ",
            birthNumber = null,
            birthDate = "1990-01-01",
            documentTypeId = "ID card EU",
            documentNumber = "AB123456",
            documentExpiration = "2030-01-01",
        )

        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // Before the app starts, so the catalogue sync of its start stores the countries.
            server.area<CatalogueArea>().set("countries", buildJsonObject { put("SK", "Slovensko"); put("CZ", "Česko"); put("AT", "Rakúsko") })
        }
    }
}
