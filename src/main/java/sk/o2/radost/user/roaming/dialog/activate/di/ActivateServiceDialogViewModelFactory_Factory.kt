/*
 * Builds ActivateServiceDialogViewModelFactory for Dagger with no dependencies. get() defers to
 * the static newInstance(), so each request returns a new instance and nothing is cached.
 */
package sk.o2.radost.user.roaming.dialog.activate.di

import dagger.internal.Factory

public class ActivateServiceDialogViewModelFactory_Factory : Factory<
    ActivateServiceDialogViewModelFactory> {
  override fun get(): ActivateServiceDialogViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): ActivateServiceDialogViewModelFactory =
        ActivateServiceDialogViewModelFactory()
  }
}
