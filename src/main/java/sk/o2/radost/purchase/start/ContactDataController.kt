/*
 * Hosts the contact data screen. It builds ContactDataViewModel from the graph's factory, renders
 * ContactDataScreen, and forwards back presses to the view model. It passes itself to
 * createOnboardingFlow and also as the view model's controller, typed as a
 * ContactDataErrorNavigator.
 */
package sk.o2.radost.purchase.start

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.purchase.start.di.ContactDataControllerGraph
import sk.o2.validation.ValidatorStatus

class ContactDataController : BaseComposeController<ContactDataControllerGraph, ContactDataViewModel>(), Analytics.TracksScreenView, ContactDataErrorNavigator {

    override val parentGraph = ContactDataControllerGraph::class

    /**
     * Screen name and group reported for screen-view analytics.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Niečo o tebe", "order")

    override fun createViewModel(graph: ContactDataControllerGraph): ContactDataViewModel = with(graph.contactDataViewModelFactory) {
        // The signal starts Uninitialized, both inputs start empty, and both validation statuses
        // start Pending.
        ContactDataViewModel(
            initialState = ContactDataViewModel.State(
                signal = Uninitialized,
                msisdn = "",
                email = "",
                msisdnValidationStatus = ValidatorStatus.Pending,
                emailValidationStatus = ValidatorStatus.Pending
            ),
            dispatcherProvider = dispatcherProvider,
            onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@ContactDataController),
            controller = this@ContactDataController,
            onboardingRepository = onboardingRepository,
            environmentConfig = environmentConfig
        )
    }

    @Composable
    override fun composeContent(viewModel: ContactDataViewModel) = ContactDataScreen(viewModel)

    /**
     * Always returns true, so every back press is consumed here and the view model decides what
     * follows.
     */
    override fun handleBack(): Boolean {
        viewModel.backClicked()
        return true
    }
}
