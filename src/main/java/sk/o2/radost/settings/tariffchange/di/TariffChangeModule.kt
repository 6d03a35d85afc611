/*
 * Dagger module that Anvil installs in the SubscriberScope graph, with an empty class body.
 */
package sk.o2.radost.settings.tariffchange.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
@Module
class TariffChangeModule
