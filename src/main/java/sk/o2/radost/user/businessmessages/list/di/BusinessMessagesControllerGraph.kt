package sk.o2.radost.user.businessmessages.list.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.internal.MetroContribution

/**
 * Contributes this graph so the factory below can be reached from the graph it is merged into.
 */
@ContributesTo
interface BusinessMessagesControllerGraph {
    /**
     * Exposes the view model factory to whoever holds this graph.
     */
    val businessMessagesViewModelFactory: BusinessMessagesViewModelFactory

    @MetroContribution
    @Deprecated("")
    interface MetroContributionToSubscriberScope : BusinessMessagesControllerGraph
}
