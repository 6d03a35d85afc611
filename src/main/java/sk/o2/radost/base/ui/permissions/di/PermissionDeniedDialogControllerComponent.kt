/*
 * Contributed to the AppScope graph through Anvil, so that component exposes the dialog view model
 * factory.
 */
package sk.o2.radost.base.ui.permissions.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
interface PermissionDeniedDialogControllerComponent {
    val permissionDeniedDialogViewModelFactory: PermissionDeniedDialogViewModelFactory
}
