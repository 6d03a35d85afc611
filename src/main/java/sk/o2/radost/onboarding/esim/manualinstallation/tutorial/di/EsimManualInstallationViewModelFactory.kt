/*
 * Holds the dependencies needed to build the manual-installation view model. It does not build the
 * view model itself; whoever reads it from the graph does that.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di

import dev.zacsweers.metro.Inject
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.OnboardingEsimManualInstallRepository

/**
 * Metro builds this through its constructor, injecting all three dependencies.
 */
@Inject
class EsimManualInstallationViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val clipboardHelper: AndroidClipboardHelper,
  val onboardingEsimManualInstallRepository: OnboardingEsimManualInstallRepository,
)
