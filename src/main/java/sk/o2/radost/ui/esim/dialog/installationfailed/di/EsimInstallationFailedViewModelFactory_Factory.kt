/*
 * Supplies EsimInstallationFailedViewModelFactory through Dagger's Factory interface. create
 * builds this provider, and get forwards to newInstance, which calls the no-argument constructor,
 * so each request returns a separate instance rather than a shared one.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimInstallationFailedViewModelFactory_Factory :
    Factory<EsimInstallationFailedViewModelFactory> {
  override fun `get`(): EsimInstallationFailedViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EsimInstallationFailedViewModelFactory_Factory =
        EsimInstallationFailedViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EsimInstallationFailedViewModelFactory =
        EsimInstallationFailedViewModelFactory()
  }
}
