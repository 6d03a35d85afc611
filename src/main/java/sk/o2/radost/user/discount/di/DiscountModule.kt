/*
 * Contributes an empty Dagger module to every SubscriberScope component.
 */
package sk.o2.radost.user.discount.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
class DiscountModule {
}
