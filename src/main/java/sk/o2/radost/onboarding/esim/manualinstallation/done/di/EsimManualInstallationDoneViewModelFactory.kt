/*
 * Uses constructor injection to collect the dispatcher provider, the eSIM install repository, the
 * login-flow launcher factory, the clipboard helper and the onboarding logouter, and exposes each
 * one as a public property for building the done screen's view model.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done.di

import dev.zacsweers.metro.Inject
import sk.o2.auth.uiflow.login.LoginFlowLauncherFactoryImpl
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.OnboardingEsimManualInstallRepository
import sk.o2.radost.auth.OnboardingLogouter

@Inject
class EsimManualInstallationDoneViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val repository: OnboardingEsimManualInstallRepository,
  val loginFlowLauncherFactory: LoginFlowLauncherFactoryImpl,
  val clipboardHelper: AndroidClipboardHelper,
  val onboardingLogouter: OnboardingLogouter
)
