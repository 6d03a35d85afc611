/*
 * Dagger module whose unscoped provider builds a new EsimPurchaseDoneViewModel with no arguments
 * each time one is requested.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import dagger.Module
import dagger.Provides

import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneViewModel

@Module
public class EsimPurchaseDoneModule {
  @Provides
  internal fun esimPurchaseDoneViewModel(): EsimPurchaseDoneViewModel = EsimPurchaseDoneViewModel()
}
