/*
 * Contributes to the subscriber-scoped dependency graph, so that graph exposes the marketing
 * approval view model factory.
 */
package sk.o2.radost.settings.marketingapproval.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface MarketingApprovalControllerGraph {
    val marketingApprovalViewModelFactory: MarketingApprovalViewModelFactory
}
