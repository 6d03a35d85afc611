/*
 * Implements Dagger's Factory contract for PortInViewModel, the second view model that
 * PortInControllerComponent exposes.
 */
package sk.o2.radost.settings.portin.di

import dagger.internal.Factory
import sk.o2.radost.settings.portin.PortInViewModel

public class PortInModule_PortInViewModelFactory : Factory<PortInViewModel> {
  public override fun `get`(): PortInViewModel? {
    throw NullPointerException()
  }

  public companion object
}
