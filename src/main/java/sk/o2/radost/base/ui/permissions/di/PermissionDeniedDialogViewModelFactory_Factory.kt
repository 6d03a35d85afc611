/*
 * Implements Dagger's Factory for PermissionDeniedDialogViewModelFactory. Its get() returns no
 * instance and throws NullPointerException on each call.
 */
package sk.o2.radost.base.ui.permissions.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
class PermissionDeniedDialogViewModelFactory_Factory : Factory<PermissionDeniedDialogViewModelFactory> {
    override fun get(): PermissionDeniedDialogViewModelFactory {
        throw NullPointerException()
    }

    companion object
}
