/*
 * Declares an empty Dagger module that Anvil installs into SubscriberScope.
 */
package sk.o2.radost.user.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@Module
@ContributesTo(SubscriberScope::class)
class InAppNotificationsStoreScopedModule
