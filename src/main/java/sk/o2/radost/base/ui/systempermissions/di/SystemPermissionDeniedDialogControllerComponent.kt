/*
 * Anvil merges this interface into the AppScope component, so the
 * SystemPermissionDeniedDialogViewModelFactory binding can be read from it as a property.
 */
package sk.o2.radost.base.ui.systempermissions.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
interface SystemPermissionDeniedDialogControllerComponent {
  val systemPermissionDeniedDialogViewModelFactory: SystemPermissionDeniedDialogViewModelFactory
}
