/*
 * Adds to the app-scoped Metro graph an accessor for the MarketingTermsDialogViewModelFactory.
 */
package sk.o2.radost.marketingterms.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface MarketingTermsDialogControllerGraph {
    val marketingTermsDialogViewModelFactory: MarketingTermsDialogViewModelFactory
}
