/*
 * Dagger Factory for SystemPermissionDeniedDialogViewModelFactory; its get method uses no injected
 * providers and the class holds no state.
 */
package sk.o2.radost.base.ui.systempermissions.di

import dagger.internal.Factory

class SystemPermissionDeniedDialogViewModelFactory_Factory :
    Factory<SystemPermissionDeniedDialogViewModelFactory> {
  override fun get(): SystemPermissionDeniedDialogViewModelFactory {
    throw NullPointerException()
  }

  companion object
}
