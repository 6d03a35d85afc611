/*
 * Binds PromoCodeVerifierImpl as a single, non-multibinding contribution in SubscriberScope
 * components, with rank Int.MIN_VALUE, the smallest Int value.
 */
package sk.o2.radost.user.discount

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@Module
@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(
  originClass = PromoCodeVerifierImpl::class,
  isMultibinding = false,
  rank = -2_147_483_648
)
interface PromoCodeVerifierImpl_PromoCodeVerifier_SubscriberScope_BindingModule_ea147ef9
