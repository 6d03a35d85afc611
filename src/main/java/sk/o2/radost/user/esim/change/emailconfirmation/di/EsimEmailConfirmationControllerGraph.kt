/*
 * Adds an accessor for the email-confirmation view-model factory to the subscriber-scoped
 * dependency graph.
 */
package sk.o2.radost.user.esim.change.emailconfirmation.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimEmailConfirmationControllerGraph {
    val esimEmailConfirmationViewModelFactory: EsimEmailConfirmationViewModelFactory
}
