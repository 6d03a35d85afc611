/*
 * Implements Dagger's Factory for EsimInstallViewModel, named after the ESimInstallViewModel
 * provider in EsimInstallModule; the companion object declares no members.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallViewModel

public class EsimInstallModule_ESimInstallViewModelFactory : Factory<EsimInstallViewModel> {
  override fun get(): EsimInstallViewModel {
    throw NullPointerException()
  }

  public companion object
}
