/*
 * Marker module that adds CountryProductCatalogueProcessor to the AppScope set of
 * ProductCatalogueProcessor bindings, alongside any other processors in that set.
 */
package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(
  originClass = CountryProductCatalogueProcessor::class,
  isMultibinding = true
)
@ContributesTo(AppScope::class)
@Module
public interface CountryProductCatalogueProcessor_ProductCatalogueProcessor_AppScope_MultiBindingModule_f2adf51e
