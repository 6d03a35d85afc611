/*
 * Backs the alternative let's-go screen: setup starts collecting the privacy policy URL into
 * state, and the back and action clicks are forwarded to the onboarding flow. setup must run
 * before the URL can be opened, because state holds null until the first emission.
 */
package sk.o2.radost.purchase.start.alternative

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.intent.openUrl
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
        scope.launch {
            // Each emitted URL replaces the whole State, so the latest value wins for the life of
            // the scope.
            urlsRepository.privacyPolicyUrl.collect { privacyPolicyUrl ->
                reduce { State(privacyPolicyUrl) }
            }
        }
    }

    /**
     * The onboarding call runs in a coroutine on the view model scope, so this method returns at
     * once.
     */
    fun backClicked() {
        scope.launch {
            onboardingFlow.alternativeLetsGoBackClicked()
        }
    }

    fun proceed() {
        scope.launch {
            onboardingFlow.alternativeLetsGoActionClicked()
        }
    }

    fun showPrivacyPolicy() {
        // With no privacy policy URL yet, the click does nothing.
        state.value.privacyPolicyUrl?.let { intentHelper.openUrl(it) }
    }

    /**
     * privacyPolicyUrl is its only field, and it defaults to null.
     */
    data class State(
        val privacyPolicyUrl: Url? = null,
    )
}
