/*
 * Contributes an accessor to CustomerScope, so callers can read SubscriberSelectionRepository
 * directly from the customer-level component.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.CustomerScope
import sk.o2.subscriber.selection.SubscriberSelectionRepository

@ContributesTo(scope = CustomerScope::class)
interface SubscriberSelectionRepositoryComponent {
    val subscriberSelectionRepository: SubscriberSelectionRepository
}
