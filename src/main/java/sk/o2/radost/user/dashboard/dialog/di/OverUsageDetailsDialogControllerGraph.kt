/*
 * Exposes the dialog view model factory to the subscriber-scoped dependency graph.
 */
package sk.o2.radost.user.dashboard.dialog.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface OverUsageDetailsDialogControllerGraph {
    val overUsageDetailsDialogViewModelFactory: OverUsageDetailsDialogViewModelFactory
}
