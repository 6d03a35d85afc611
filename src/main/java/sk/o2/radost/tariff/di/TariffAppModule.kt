/*
 * Contributes an empty Dagger module to the app-scoped component through Anvil.
 */
package sk.o2.radost.tariff.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
class TariffAppModule
