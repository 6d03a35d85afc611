/*
 * Implements Dagger's Factory interface for EsimManualInstallationLastStepViewModelFactory by
 * overriding get, the provider method callers use to request one; the companion is empty.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.laststep.di

import dagger.internal.Factory

public class EsimManualInstallationLastStepViewModelFactory_Factory : Factory<EsimManualInstallationLastStepViewModelFactory> {
  override fun `get`(): EsimManualInstallationLastStepViewModelFactory = throw NullPointerException()

  public companion object
}
