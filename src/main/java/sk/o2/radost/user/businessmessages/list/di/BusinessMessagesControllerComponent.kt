/*
 * Lets components merged for SubscriberScope hand out a BusinessMessagesViewModelFactory, because
 * Anvil adds this interface to them.
 */
package sk.o2.radost.user.businessmessages.list.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface BusinessMessagesControllerComponent {
    val businessMessagesViewModelFactory: BusinessMessagesViewModelFactory
}
