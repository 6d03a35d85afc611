/*
 * Implements Dagger's Factory contract for PortInPromptViewModel, one of the two view models that
 * PortInControllerComponent exposes.
 */
package sk.o2.radost.settings.portin.di

import dagger.internal.Factory
import sk.o2.radost.settings.portin.PortInPromptViewModel

public class PortInModule_PortInPromptViewModelFactory : Factory<PortInPromptViewModel> {
  public override fun `get`(): PortInPromptViewModel? {
    throw NullPointerException()
  }

  public companion object
}
