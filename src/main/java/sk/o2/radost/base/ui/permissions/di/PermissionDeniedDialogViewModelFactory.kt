/*
 * Only holds a DispatcherProvider, exposed as a public property, with no methods.
 */
package sk.o2.radost.base.ui.permissions.di

import androidx.compose.runtime.internal.StabilityInferred
import sk.o2.base.DispatcherProvider

@StabilityInferred(parameters = 0)
class PermissionDeniedDialogViewModelFactory(
    val dispatcherProvider: DispatcherProvider
)
