/*
 * Contributes to the subscriber-scoped graph an accessor for the date range picker dialog's view
 * model factory.
 */
package sk.o2.radost.user.ratedevents.daterangepicker.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface DateRangePickerDialogControllerGraph {

    val dateRangePickerDialogViewModelFactory: DateRangePickerDialogViewModelFactory
}
