/*
 * Implements Dagger's Factory contract for EsimManualInstallationDoneViewModelFactory by
 * overriding get, the method a Dagger graph calls to request an instance; its companion object is
 * empty.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done.di

import dagger.internal.Factory

public class EsimManualInstallationDoneViewModelFactory_Factory : Factory<EsimManualInstallationDoneViewModelFactory> {
  override fun `get`(): EsimManualInstallationDoneViewModelFactory = throw NullPointerException()

  public companion object
}
