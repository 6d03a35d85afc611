/*
 * Binds PromoCodeProcessingStateHolderImpl as a single, non-multibinding contribution in AppScope
 * components, at rank Int.MIN_VALUE, the lowest possible Int.
 */
package sk.o2.radost.user.discount

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@Module
@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  originClass = PromoCodeProcessingStateHolderImpl::class,
  isMultibinding = false,
  rank = -2_147_483_648
)
interface PromoCodeProcessingStateHolderImpl_PromoCodeProcessingStateHolder_AppScope_BindingModule_dd0e0667
