package sk.o2.radost.portin

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import sk.o2.base.di.SubscriberScope

/**
 * -2147483648 is Int.MIN_VALUE, the lowest rank; a higher-ranked PortInDateRepository binding
 * takes precedence.
 */
@InternalBindingMarker(
    isMultibinding = false,
    originClass = PortInDateRepositoryImpl::class,
    rank = -2147483648
)
@ContributesTo(SubscriberScope::class)
@dagger.Module
interface PortInDateRepositoryImpl_PortInDateRepository_SubscriberScope_BindingModule_1bc34c23
