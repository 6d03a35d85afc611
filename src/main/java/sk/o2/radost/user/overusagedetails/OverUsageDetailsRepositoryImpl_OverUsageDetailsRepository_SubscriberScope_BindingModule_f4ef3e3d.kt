/*
 * Empty Dagger module that Anvil contributes to SubscriberScope; its marker records
 * OverUsageDetailsRepositoryImpl as the origin of a single, non-multibinding.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

/**
 * rank is Int.MIN_VALUE, the lowest value an Int can hold.
 */
@InternalBindingMarker(
    isMultibinding = false,
    originClass = OverUsageDetailsRepositoryImpl::class,
    rank = Int.MIN_VALUE
)
@Module
@ContributesTo(SubscriberScope::class)
public interface OverUsageDetailsRepositoryImpl_OverUsageDetailsRepository_SubscriberScope_BindingModule_f4ef3e3d
