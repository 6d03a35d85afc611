/*
 * Builds AutomaticPackageSettingsDialogViewModelFactory for Dagger and needs no inputs. get()
 * forwards to the static newInstance(), which Java can also call directly through @JvmStatic, and
 * each call yields a new instance.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings.di

import dagger.internal.Factory

public class AutomaticPackageSettingsDialogViewModelFactory_Factory : Factory<
    AutomaticPackageSettingsDialogViewModelFactory> {
  override fun get(): AutomaticPackageSettingsDialogViewModelFactory {
    return newInstance()
  }

  public companion object {
    @JvmStatic
    public fun newInstance(): AutomaticPackageSettingsDialogViewModelFactory =
        AutomaticPackageSettingsDialogViewModelFactory()
  }
}
