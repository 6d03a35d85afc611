/*
 * Anvil merges this into the SubscriberScope component, which then exposes a
 * DateRangePickerDialogViewModelFactory from that graph.
 */
package sk.o2.radost.user.ratedevents.daterangepicker.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface DateRangePickerDialogControllerComponent {
    val dateRangePickerDialogViewModelFactory: DateRangePickerDialogViewModelFactory
}
