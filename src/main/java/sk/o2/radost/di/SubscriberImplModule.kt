/*
 * Empty Dagger module that Anvil contributes to the SubscriberScope component.
 */
package sk.o2.radost.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@Module
@ContributesTo(SubscriberScope::class)
class SubscriberImplModule
