package sk.o2.radost.base.utils

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

/**
 * Binds the default error details mapper with the lowest rank, so that other bindings take priority.
 */
@ContributesTo(AppScope::class)
@Module
@InternalBindingMarker(
  originClass = DefaultErrorDetailsMapperImpl::class,
  isMultibinding = false,
  rank = Int.MIN_VALUE,
)
/**
 * Has no members; the whole binding is described by the annotations above.
 */
interface DefaultErrorDetailsMapperBindingModule
