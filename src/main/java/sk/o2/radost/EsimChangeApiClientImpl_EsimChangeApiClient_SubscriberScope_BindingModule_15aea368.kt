/*
 * Declares an empty module in SubscriberScope whose marker names EsimChangeApiClientImpl as the
 * origin of one non-multibinding binding, ranked at Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = EsimChangeApiClientImpl::class, rank = Int.MIN_VALUE)
@Module
interface EsimChangeApiClientImpl_EsimChangeApiClient_SubscriberScope_BindingModule_15aea368
