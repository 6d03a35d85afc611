/*
 * Implements Dagger's Factory for EsimPurchaseDoneViewModel, named after the provider method in
 * EsimPurchaseDoneModule; its companion object declares no members.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import dagger.internal.Factory

import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneViewModel

public class EsimPurchaseDoneModule_EsimPurchaseDoneViewModelFactory : Factory<EsimPurchaseDoneViewModel> {
  override fun get(): EsimPurchaseDoneViewModel {
    throw NullPointerException()
  }

  public companion object
}
