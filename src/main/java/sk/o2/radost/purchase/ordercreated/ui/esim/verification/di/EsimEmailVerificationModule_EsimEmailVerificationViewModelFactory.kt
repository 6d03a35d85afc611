/*
 * Dagger Factory typed to EsimEmailVerificationViewModel, whose get is the sole provider method,
 * alongside an empty companion object.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dagger.internal.Factory
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationViewModel

class EsimEmailVerificationModule_EsimEmailVerificationViewModelFactory : Factory<EsimEmailVerificationViewModel> {
  override fun `get`(): EsimEmailVerificationViewModel {
    throw NullPointerException()
  }

  companion object
}
