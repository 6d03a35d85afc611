/*
 * Declares an empty Dagger module that Anvil merges into SubscriberScope. Its marker annotation
 * names SubscriberRepositoryImpl as the origin of a single, non-multibinding contribution with
 * rank Int.MIN_VALUE.
 */
package sk.o2.radost.user.subscriber

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
@InternalBindingMarker(
    originClass = SubscriberRepositoryImpl::class,
    isMultibinding = false,
    rank = Int.MIN_VALUE,
)
interface SubscriberRepositoryImpl_SubscriberRepository_SubscriberScope_BindingModule_20a7bc29
