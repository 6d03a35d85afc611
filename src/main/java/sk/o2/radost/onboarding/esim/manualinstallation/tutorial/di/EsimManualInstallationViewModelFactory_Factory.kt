/*
 * Implements Dagger's Factory for EsimManualInstallationViewModelFactory by overriding get, the
 * method a Dagger graph calls for an instance; the companion object declares nothing.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di

import dagger.internal.Factory

public class EsimManualInstallationViewModelFactory_Factory : Factory<EsimManualInstallationViewModelFactory> {
  override fun `get`(): EsimManualInstallationViewModelFactory = throw NullPointerException()

  public companion object
}
