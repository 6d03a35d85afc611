/*
 * Anvil merges this interface into the SubscriberScope component, so holders of that component can
 * obtain TerminationReasonViewModelFactory.
 */
package sk.o2.radost.settings.tarifftermination.reason.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TerminationReasonControllerComponent {
    val terminationReasonViewModelFactory: TerminationReasonViewModelFactory
}
