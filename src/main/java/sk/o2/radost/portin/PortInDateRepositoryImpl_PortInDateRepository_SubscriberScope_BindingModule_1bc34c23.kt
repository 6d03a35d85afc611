package sk.o2.radost.portin

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import sk.o2.base.di.SubscriberScope

/**
 * RANK_NORMAL is Int.MIN_VALUE, the lowest rank; a higher-ranked PortInDateRepository binding
 * takes precedence.
 */
@InternalBindingMarker(
    isMultibinding = false,
    originClass = PortInDateRepositoryImpl::class,
    rank = ContributesBinding.RANK_NORMAL
)
@ContributesTo(SubscriberScope::class)
@dagger.Module
interface PortInDateRepositoryImpl_PortInDateRepository_SubscriberScope_BindingModule_1bc34c23
