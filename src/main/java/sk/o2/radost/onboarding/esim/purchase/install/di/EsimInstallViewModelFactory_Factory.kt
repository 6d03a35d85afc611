/*
 * Implements Dagger's Factory for EsimInstallViewModelFactory by overriding get, the provider
 * entry point; the companion object is left empty.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import dagger.internal.Factory

public class EsimInstallViewModelFactory_Factory : Factory<EsimInstallViewModelFactory> {
  override fun `get`(): EsimInstallViewModelFactory = throw NullPointerException()

  public companion object
}
