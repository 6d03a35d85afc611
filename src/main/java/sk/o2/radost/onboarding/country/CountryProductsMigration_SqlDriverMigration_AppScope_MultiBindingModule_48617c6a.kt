/*
 * Marker module that adds CountryProductsMigration to the AppScope set of SqlDriverMigration
 * bindings, next to any other migrations in that set.
 */
package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(
  originClass = CountryProductsMigration::class,
  isMultibinding = true
)
@ContributesTo(AppScope::class)
@Module
public interface CountryProductsMigration_SqlDriverMigration_AppScope_MultiBindingModule_48617c6a
