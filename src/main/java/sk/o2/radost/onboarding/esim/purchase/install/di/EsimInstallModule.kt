/*
 * Dagger module whose unscoped ESimInstallViewModel provider builds a new EsimInstallViewModel
 * with no arguments per request.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import dagger.Module
import dagger.Provides

import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallViewModel

@Module
public class EsimInstallModule {
  @Provides
  internal fun ESimInstallViewModel(): EsimInstallViewModel = EsimInstallViewModel()
}
