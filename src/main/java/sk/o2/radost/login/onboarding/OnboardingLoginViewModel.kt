/*
 * Supplies the login call and the navigation after success for the shared onboarding login view
 * model base.
 */
package sk.o2.radost.login.onboarding

import sk.o2.conductor.util.createCrossFadeTransaction
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository
import sk.o2.radost.auth.OnboardingLoginType
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs

class OnboardingLoginViewModel(
    initialState: BaseOnboardingLoginViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    private val authRepository: OnboardingAuthRepository,
    private val args: RewardedOnboardingLoginArgs?,
    private val controller: OnboardingLoginController,
) : BaseOnboardingLoginViewModel(initialState, dispatcherProvider) {

    /**
     * Non-null args select a Rewarded login; the controller builds them only when organization and
     * salesman are both set. Otherwise the Default login is used.
     */
    override suspend fun performLogin() {
        authRepository.login(
            type = if (args != null) {
                OnboardingLoginType.Rewarded(args)
            } else {
                OnboardingLoginType.Default
            },
        )
    }

    /**
     * Replaces the router's whole back stack with the contact data screen using a cross-fade, so
     * back cannot return to login.
     */
    override fun onLoginSuccess() {
        controller.router.setRoot(
            createCrossFadeTransaction(controller.controllerRegistry.provideContactDataController())
        )
    }
}
