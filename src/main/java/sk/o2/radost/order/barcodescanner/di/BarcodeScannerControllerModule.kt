/*
 * Declares an empty Dagger module class that holds no bindings of its own.
 */
package sk.o2.radost.order.barcodescanner.di

import androidx.compose.runtime.internal.StabilityInferred

@dagger.Module
@StabilityInferred(parameters = 0)
class BarcodeScannerControllerModule
