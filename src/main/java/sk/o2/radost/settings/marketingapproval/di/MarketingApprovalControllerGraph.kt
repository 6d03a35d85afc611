package sk.o2.radost.settings.marketingapproval.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to the graph so that holders can reach the marketing approval view model factory.
 */
@ContributesTo
interface MarketingApprovalControllerGraph {
    val marketingApprovalViewModelFactory: MarketingApprovalViewModelFactory
}
