/*
 * Exposes the business messages view model factory to the subscriber-scoped dependency graph
 * through a contributed accessor.
 */
package sk.o2.radost.user.businessmessages.list.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface BusinessMessagesControllerGraph {
    val businessMessagesViewModelFactory: BusinessMessagesViewModelFactory
}
