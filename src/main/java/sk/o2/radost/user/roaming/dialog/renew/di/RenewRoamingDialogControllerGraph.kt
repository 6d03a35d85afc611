/*
 * Contributes an accessor for the renew roaming dialog's view-model factory to the
 * subscriber-scoped Metro graph.
 */
package sk.o2.radost.user.roaming.dialog.renew.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RenewRoamingDialogControllerGraph {
    val renewRoamingDialogViewModelFactory: RenewRoamingDialogViewModelFactory
}
