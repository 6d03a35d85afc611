/*
 * Declares a Dagger Factory for EsimEmailConfirmationViewModelFactory that has no constructor
 * dependencies and carries a Compose StabilityInferred annotation.
 */
package sk.o2.radost.user.esim.change.emailconfirmation.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimEmailConfirmationViewModelFactory_Factory :
    Factory<EsimEmailConfirmationViewModelFactory> {
  override fun `get`(): EsimEmailConfirmationViewModelFactory = throw NullPointerException()

  public companion object
}
