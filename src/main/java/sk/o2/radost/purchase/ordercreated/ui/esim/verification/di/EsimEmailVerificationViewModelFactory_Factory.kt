package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class EsimEmailVerificationViewModelFactory_Factory :
    Factory<EsimEmailVerificationViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): EsimEmailVerificationViewModelFactory = throw NullPointerException()

  public companion object
}
