/*
 * Declares an empty Dagger module that Anvil installs into the CustomerScope component.
 */
package sk.o2.radost.user.dashboard.di

import sk.o2.base.di.SubscriberScope

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.CustomerScope

@Module
@ContributesTo(CustomerScope::class)
class InitialPopupResolverModule
