/*
 * Builds an OnboardingFlow for a Conductor controller, reusing the injected repository and
 * dispatcher provider for every flow it creates.
 */
package sk.o2.radost.onboarding

import com.bluelinelabs.conductor.Controller

import dev.zacsweers.metro.Inject

import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.OnboardingNavigatorImpl

@Inject
class OnboardingFlowFactory(
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val dispatcherProvider: DispatcherProviderImpl,
    onboardingNavigatorFactory: OnboardingNavigator.Factory,
) {
    fun createOnboardingFlow(controller: Controller): OnboardingFlow {
        // The router is passed as a lambda, so it is read when the navigator calls that lambda,
        // not when the flow is created.
        val navigator = OnboardingNavigatorImpl { controller.router }
        return OnboardingFlow(dispatcherProvider, onboardingFlowRepository, navigator)
    }
}
