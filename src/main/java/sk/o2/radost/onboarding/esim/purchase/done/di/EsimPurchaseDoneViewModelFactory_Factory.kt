/*
 * Implements Dagger's Factory contract for EsimPurchaseDoneViewModelFactory through its get
 * override, the provider entry point; the companion object is empty.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import dagger.internal.Factory

public class EsimPurchaseDoneViewModelFactory_Factory : Factory<EsimPurchaseDoneViewModelFactory> {
  override fun `get`(): EsimPurchaseDoneViewModelFactory = throw NullPointerException()

  public companion object
}
