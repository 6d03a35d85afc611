/*
 * Runs the customer information screen: it builds the view model with a default state, renders it
 * with Compose, and pushes the document-type and citizenship selection screens. Each pushed screen
 * gets this controller as its target, so the user's choice comes back through
 * onDocumentTypeClicked or onCitizenshipSelected. Those callbacks pick matching entries from the
 * state's documentItems and write them into the view model with reduce. A citizenship change
 * resets both the residence and the document selection, and a residence change can reset the
 * document.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.country.Country
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.verticalSlideTransaction
import sk.o2.radost.onboarding.CitizenshipSelectionListener
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerInformationControllerGraph
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationController :
    BaseComposeController<CustomerInformationControllerGraph, CustomerInformationViewModel>(),
    DocumentTypeClickListener,
    CitizenshipSelectionListener,
    CustomerInformationNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Predstav sa!", "order")

    @Composable
    override fun composeContent(viewModel: CustomerInformationViewModel) {
        CustomerInformationScreen(viewModel)
    }

    override fun createViewModel(graph: CustomerInformationControllerGraph): CustomerInformationViewModel {
        val factory = graph.customerInformationViewModelFactory
        // State is built from positional arguments, so their order must match the State
        // constructor. It starts with "SK" as the only preset code, six empty strings and six
        // Pending validator statuses.
        return CustomerInformationViewModel(
            initialState = CustomerInformationViewModel.State(
                null,
                null,
                "SK",
                null,
                null,
                "",
                "",
                "",
                "",
                "",
                "",
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
                ValidatorStatus.Pending,
            ),
            dispatcherProvider = factory.dispatcherProvider,
            onboardingFlow = factory.onboardingFlowFactory.createOnboardingFlow(this),
            idDocumentRepository = factory.idDocumentRepository,
            countryRepository = factory.countryRepository,
            analytics = factory.analytics,
            customerInformationController = this,
        )
    }

    fun openDocumentTypeScreen(selectedValue: IdDocumentItem) {
        // The current selection's key goes under "key.selected" in the arguments of the pushed
        // controller.
        val args = Bundle().apply { putString("key.selected", selectedValue.key) }
        // Setting targetController to this controller, a DocumentTypeClickListener, is how the
        // chosen item gets back to onDocumentTypeClicked.
        val controller = DocumentTypeController(args).apply { targetController = this@CustomerInformationController }
        router.pushController(verticalSlideTransaction(controller))
    }

    fun openCitizenshipSelection(citizenshipCode: String?) {
        // The citizenship picker comes from the controller registry with the current code, and its
        // result returns through onCitizenshipSelected.
        val controller = controllerRegistry.provideCitizenshipSelectionController(citizenshipCode)
        controller.targetController = this
        router.pushController(fadeTransaction(controller))
    }

    fun goBack() {
        router.popController(this)
    }

    override val parentGraph: KClass<CustomerInformationControllerGraph>
        get() = CustomerInformationControllerGraph::class

    override fun onDocumentTypeClicked(document: IdDocumentItem) {
        when(document) {
            is IdDocumentItem.Residence -> {
                val state = viewModel.state.value
                // An "other" residence permit goes together with the "other" identity document
                val otherDocument = if (document is IdDocumentItem.Residence.Other) {
                    // This is null when documentItems is null or has no Document.Other entry. The
                    // as? cast only narrows the type for selectedDocument.
                    state.documentItems?.firstOrNull { it is IdDocumentItem.Document.Other } as? IdDocumentItem.Document
                } else {
                    null
                }
                // Choosing any residence other than Other sets selectedDocument to null, so a
                // stale document pairing is dropped.
                viewModel.reduce { it.copy(selectedResidence = document, selectedDocument = otherDocument) }
            }
            is IdDocumentItem.Document -> {
                viewModel.reduce { it.copy(selectedDocument = document) }
                // Re-validate the entered number against the newly selected document type
                viewModel.idNumberChanged(viewModel.state.value.idNumber)
            }
        }
    }

    override fun onCitizenshipSelected(selectedCitizenship: Country) {
        val state = viewModel.state.value
        // Foreign citizens need a residence permit, Slovak citizens use the Slovak identity document
        val residence = if (selectedCitizenship.code != "SK") {
            // The first Residence in list order is taken. For example, a citizenship code of "CZ"
            // gives that residence and a null document, while "SK" gives a null residence and the
            // first Document.Sk.
            state.documentItems?.firstOrNull { it is IdDocumentItem.Residence } as? IdDocumentItem.Residence
        } else {
            null
        }
        val document = if (selectedCitizenship.code == "SK") {
            state.documentItems?.firstOrNull { it is IdDocumentItem.Document.Sk } as? IdDocumentItem.Document
        } else {
            null
        }
        viewModel.reduce {
            // All three fields change in one reduce, so no state ever shows the new nationality
            // with the previous residence or document.
            it.copy(selectedNationalityId = selectedCitizenship.id.value, selectedResidence = residence, selectedDocument = document)
        }
    }
}
