/*
 * Builds login launchers for a single Conductor controller. Each createLauncher call wraps the
 * controller in a fresh intent helper and flow helper, while the repository, dispatcher provider
 * and logger are shared by every launcher it returns.
 */
package sk.o2.auth.uiflow.login

import com.bluelinelabs.conductor.Controller
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.AuthRepository
import sk.o2.auth.uiflow.AuthFlowHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper

@ContributesBinding(AppScope::class)
@Inject
class LoginFlowLauncherFactoryImpl(
    private val authRepository: AuthRepository,
    private val dispatcherProvider: DispatcherProviderImpl,
    private val logger: DynatraceLoginFlowLauncherLogger,
) : LoginFlowLauncher.Factory {
    fun createLauncher(controller: Controller): LoginFlowLauncherImpl {
        val helper = ControllerIntentHelper(controller)
        val flowHelper = AuthFlowHelper(controller, helper, dispatcherProvider)
        return LoginFlowLauncherImpl(authRepository, flowHelper, logger)
    }
}
