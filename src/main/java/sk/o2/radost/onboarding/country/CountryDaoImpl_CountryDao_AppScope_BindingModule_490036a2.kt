/*
 * Marker module that contributes CountryDaoImpl as the CountryDao binding in AppScope; rank
 * Int.MIN_VALUE gives it the lowest priority among competing bindings.
 */
package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(
  isMultibinding = false,
  originClass = CountryDaoImpl::class,
  rank = Int.MIN_VALUE
)
@ContributesTo(AppScope::class)
@Module
public interface CountryDaoImpl_CountryDao_AppScope_BindingModule_490036a2
