/*
 * Empty Dagger module that Anvil contributes to the SubscriberScope component; it declares no
 * bindings of its own.
 */
package sk.o2.radost.user.globalprocessing.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
class GlobalProcessingModule
