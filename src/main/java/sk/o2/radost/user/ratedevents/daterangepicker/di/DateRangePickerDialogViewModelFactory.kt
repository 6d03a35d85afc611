/*
 * Injected holder that carries a dispatcher provider and a clock, both public, for the date range
 * picker dialog.
 */
package sk.o2.radost.user.ratedevents.daterangepicker.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class DateRangePickerDialogViewModelFactory(
        val dispatcherProvider: DispatcherProviderImpl,
        val clock: Clock
)
