/*
 * Supplies the assisted flow's hooks to the shared onboarding login view model. performLogin sends
 * an Assisted login to the auth repository, carrying the bundle-derived args. onLoginSuccess
 * records an analytics event and then replaces the controller's back stack with the card
 * verification screen. The controller is held so the success path can reach its registry and
 * router.
 */
package sk.o2.radost.login.onboarding.assisted

import sk.o2.analytics.Analytics
import sk.o2.conductor.util.createCrossFadeTransaction
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.OnboardingLoginType
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.login.onboarding.BaseOnboardingLoginViewModel
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs

class OnboardingAssistedLoginViewModel(
    state: BaseOnboardingLoginViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val args: AssistedOnboardingLoginArgs,
    private val authRepository: OnboardingAuthRepository,
    private val controller: OnboardingAssistedLoginController,
    private val analytics: Analytics,
) : BaseOnboardingLoginViewModel(state, dispatcherProvider) {

    override suspend fun performLogin() {
        // The args given at construction are wrapped into the login type unchanged, so the token
        // and timestamp reach the repository as read from the bundle.
        authRepository.login(OnboardingLoginType.Assisted(args))
    }

    override fun onLoginSuccess() {
        // Tracked before navigating, with an empty builder, so the event carries no extra
        // properties.
        analytics.trackEvent("transaction_started_on_assistant") {}
        val currentBackstack = controller.controllerRegistry.provideAssistedOnboardingCardVerificationController()
        // setRoot clears the existing back stack, leaving card verification as the only screen,
        // reached with a cross-fade.
        controller.router.setRoot(createCrossFadeTransaction(currentBackstack))
    }
}
