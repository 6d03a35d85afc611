/*
 * Metro merges this interface into the graph built for SubscriberScope, so that graph exposes the
 * tariff change dialog's view model factory.
 */
package sk.o2.radost.settings.tariffchange.dialog.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffChangeDialogControllerGraph {
    val tariffChangeDialogViewModelFactory: TariffChangeDialogViewModelFactory
}
