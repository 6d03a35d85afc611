/*
 * Implements Dagger's Factory contract for PortInConfirmationDialogViewModel, the viewModel that
 * PortInConfirmationDialogControllerComponent exposes.
 */
package sk.o2.radost.settings.portin.di

import dagger.internal.Factory
import sk.o2.radost.settings.portin.PortInConfirmationDialogViewModel

public class PortInConfirmationDialogModule_ViewModelFactory : Factory<PortInConfirmationDialogViewModel> {
  public override fun `get`(): PortInConfirmationDialogViewModel? {
    throw NullPointerException()
  }

  public companion object
}
