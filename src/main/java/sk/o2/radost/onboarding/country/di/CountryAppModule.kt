/*
 * Empty Dagger module contributed to the app-scoped graph through Anvil.
 */
package sk.o2.radost.onboarding.country.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@Module
class CountryAppModule
