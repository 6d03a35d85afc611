/*
 * Empty Dagger module that Anvil contributes to SubscriberScope; its marker records
 * GlobalProcessingRepositoryImpl as the origin of a single, non-multibinding.
 */
package sk.o2.radost.user.globalprocessing

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

/**
 * rank is Int.MIN_VALUE, the lowest value an Int can hold.
 */
@InternalBindingMarker(
    isMultibinding = false,
    originClass = GlobalProcessingRepositoryImpl::class,
    rank = Int.MIN_VALUE
)
@Module
@ContributesTo(SubscriberScope::class)
public interface GlobalProcessingRepositoryImpl_GlobalProcessingRepository_SubscriberScope_BindingModule_0a9cc15e
