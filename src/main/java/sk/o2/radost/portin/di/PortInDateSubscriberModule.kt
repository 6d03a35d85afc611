/*
 * Anvil contributes this Dagger module to SubscriberScope, so its bindings live per subscriber.
 */
package sk.o2.radost.portin.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
internal class PortInDateSubscriberModule
