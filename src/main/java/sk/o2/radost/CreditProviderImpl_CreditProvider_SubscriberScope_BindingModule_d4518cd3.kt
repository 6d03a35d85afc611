/*
 * Declares an empty Dagger module, contributed to SubscriberScope, whose marker names
 * CreditProviderImpl as the origin of one non-multibinding binding ranked at Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.di.CreditProviderImpl

@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = CreditProviderImpl::class, rank = Int.MIN_VALUE)
@Module
interface CreditProviderImpl_CreditProvider_SubscriberScope_BindingModule_d4518cd3
