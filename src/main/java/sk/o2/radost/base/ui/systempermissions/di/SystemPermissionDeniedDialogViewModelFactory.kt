/*
 * Injected holder exposing a dispatcher provider; callers reach it through the contributed graph
 * interface.
 */
package sk.o2.radost.base.ui.systempermissions.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class SystemPermissionDeniedDialogViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
)
