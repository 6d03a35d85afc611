/*
 * Hosts the biometric check screen as a Compose-based controller. It names
 * BiometricCheckControllerGraph as its parent graph and builds the view model from that graph's
 * factory. It then renders BiometricCheckScreen and sends both Back and explicit exits to an exit
 * dialog.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.biometriccheck.di.BiometricCheckControllerGraph

class BiometricCheckController :
    BaseComposeController<BiometricCheckControllerGraph, BiometricCheckViewModel>(),
    BiometricCheckNavigator {

    // Back is always consumed by the exit flow.
    override fun handleBack(): Boolean {
        // Returning true marks Back as handled, so the router does not pop this controller itself.
        handleExit()
        return true
    }

    @Composable
    override fun composeContent(viewModel: BiometricCheckViewModel) {
        BiometricCheckScreen(model = viewModel)
    }

    override val parentGraph: KClass<BiometricCheckControllerGraph>
        get() = BiometricCheckControllerGraph::class

    override fun createViewModel(graph: BiometricCheckControllerGraph): BiometricCheckViewModel {
        // Most arguments are read straight from the factory's properties. The onboarding flow is
        // created for this controller instance, which is also passed in as
        // biometricCheckController.
        return with(graph.biometricCheckViewModelFactory) {
            BiometricCheckViewModel(
                dispatcherProvider = dispatcherProvider,
                onboardingFlowRepository = onboardingFlowRepository,
                onboardingFlow = onboardingFlowFactory.createOnboardingFlow(this@BiometricCheckController),
                biometricCheckRepository = biometricCheckRepository,
                dynatrace = dynatrace,
                analytics = analytics,
                clock = clock,
                biometricCheckController = this@BiometricCheckController,
            )
        }
    }

    fun handleExit() {
        // The dialog is pushed under the tag "exit".
        router.pushDialogOnce("exit") {
            // BIOMETRIC_CHECK tells the exit dialog which step the exit came from; the second
            // argument is null.
            controllerRegistry.provideOnboardingExitDialogController(OnboardingFlow.ExitVia.BIOMETRIC_CHECK, null)
        }
    }
}
