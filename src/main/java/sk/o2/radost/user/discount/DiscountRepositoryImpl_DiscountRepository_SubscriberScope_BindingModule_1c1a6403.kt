/*
 * Binds DiscountRepositoryImpl as a single binding in SubscriberScope components, unlike the DAO
 * and processor, which go to AppScope. Its rank is Int.MIN_VALUE.
 */
package sk.o2.radost.user.discount

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@Module
@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(
  originClass = DiscountRepositoryImpl::class,
  isMultibinding = false,
  rank = -2_147_483_648
)
interface DiscountRepositoryImpl_DiscountRepository_SubscriberScope_BindingModule_1c1a6403
