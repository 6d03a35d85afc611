/*
 * Contributes a Dagger module class with no members to SubscriberScope components.
 */
package sk.o2.radost.user.discount.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
class PromoCodeApplierScopedModule
