/*
 * Lets components merged for SubscriberScope hand out a BusinessMessagesSettingsViewModelFactory,
 * because Anvil adds this interface to them when they are built.
 */
package sk.o2.radost.user.businessmessages.settings.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface BusinessMessagesSettingsControllerComponent {
    val businessMessagesSettingsViewModelFactory: BusinessMessagesSettingsViewModelFactory
}
