/*
 * Dagger module with no members, contributed through Anvil to the SubscriberScope graph.
 */
package sk.o2.radost.user.subscriber.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@dagger.Module
@ContributesTo(SubscriberScope::class)
class SubscriberSendingMutationStateResetterModule
