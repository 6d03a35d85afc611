package sk.o2.radost.purchase.start.alternative

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class PurchaseAlternativeLetsGoViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    private val urlsRepository: UrlsRepositoryImpl,
    private val intentHelper: ControllerIntentHelper,
    private val onboardingFlow: OnboardingFlow,
) :
    BaseViewModel<PurchaseAlternativeLetsGoViewModel.State>(State(), dispatcherProvider) {
    override fun setup() {
        viewModelScope.launch {
            // Each emitted URL replaces the whole State. This is safe only while State holds this
            // single field.
            urlsRepository.urlFlow.collect { privacyPolicyUrl ->
                setState { State(privacyPolicyUrl) }
            }
        }
    }

    fun backClicked() {
        viewModelScope.launch {
            onboardingFlow.back()
        }
    }

    fun proceed() {
        viewModelScope.launch {
            onboardingFlow.next()
        }
    }

    /**
     * privacyPolicyUrl stays null until urlFlow first emits.
     */
    data class State(
        val privacyPolicyUrl: Url? = null,
    )
}
