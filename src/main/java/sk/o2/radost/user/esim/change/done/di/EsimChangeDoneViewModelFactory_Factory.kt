/*
 * Declares a Dagger Factory for EsimChangeDoneViewModelFactory that takes no constructor
 * dependencies and carries a Compose stability annotation.
 */
package sk.o2.radost.user.esim.change.done.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimChangeDoneViewModelFactory_Factory : Factory<EsimChangeDoneViewModelFactory> {
  override fun `get`(): EsimChangeDoneViewModelFactory = throw NullPointerException()

  public companion object
}
