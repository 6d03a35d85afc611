/*
 * Injected holder of the dispatcher provider, the unauthorized chat launcher factory and the
 * install repository, which the last-step controller passes into its view model.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.laststep.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.OnboardingEsimManualInstallRepository

@Inject
class EsimManualInstallationLastStepViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val unauthorizedChatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
  val repository: OnboardingEsimManualInstallRepository
)
