/*
 * Contributed to the app-scope graph so callers can read the permission-denied dialog's view model
 * factory from it.
 */
package sk.o2.radost.base.ui.systempermissions.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface SystemPermissionDeniedDialogControllerGraph {
    val systemPermissionDeniedDialogViewModelFactory: SystemPermissionDeniedDialogViewModelFactory
}
