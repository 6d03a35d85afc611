/*
 * Exposes the business messages settings view model factory to any graph built for the subscriber
 * scope.
 */
package sk.o2.radost.user.businessmessages.settings.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface BusinessMessagesSettingsControllerGraph {

    val businessMessagesSettingsViewModelFactory: BusinessMessagesSettingsViewModelFactory
}
