/*
 * Dagger factory type for EsimInstallFailedViewModelFactory, taking no constructor dependencies.
 */
package sk.o2.radost.onboarding.esim.failed.di

import dagger.internal.Factory

public class EsimInstallFailedViewModelFactory_Factory : Factory<EsimInstallFailedViewModelFactory>
    {
  public override fun `get`(): EsimInstallFailedViewModelFactory = throw null!!

  public companion object
}
