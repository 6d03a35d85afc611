/*
 * Binds DiscountDaoImpl as a single, non-multibinding contribution in AppScope components. Its
 * rank is Int.MIN_VALUE, the lowest value an Int can hold.
 */
package sk.o2.radost.user.discount

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@Module
@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  originClass = DiscountDaoImpl::class,
  isMultibinding = false,
  rank = -2_147_483_648
)
interface DiscountDaoImpl_DiscountDao_AppScope_BindingModule_2ff64178
