/*
 * Supplies the alternative flow's two hooks to the shared onboarding login view model.
 * performLogin asks the auth repository for an Alternative-type login. onLoginSuccess moves to the
 * purchase lets-go screen through the controller it was given.
 */
package sk.o2.radost.login.onboarding.alternative

import sk.o2.conductor.util.createCrossFadeTransaction
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.OnboardingLoginType
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.login.onboarding.BaseOnboardingLoginViewModel

class OnboardingAlternativeLoginViewModel(
    state: BaseOnboardingLoginViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val authRepository: OnboardingAuthRepository,
    private val controller: OnboardingAlternativeLoginController,
) : BaseOnboardingLoginViewModel(state, dispatcherProvider) {

    override suspend fun performLogin() {
        authRepository.login(OnboardingLoginType.Alternative)
    }

    override fun onLoginSuccess() {
        val currentBackstack = controller.controllerRegistry.providePurchaseAlternativeLetsGoController()
        // setRoot swaps the router's whole back stack with a cross-fade, so back cannot return to
        // this login screen.
        controller.router.setRoot(createCrossFadeTransaction(currentBackstack))
    }
}
