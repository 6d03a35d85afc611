/*
 * Anvil module contributed to AppScope whose marker records TariffProductCatalogueProcessor as
 * origin with isMultibinding set to true. Its body is empty, declaring no methods itself.
 */
package sk.o2.radost.tariff

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@Module()
@InternalBindingMarker(
  isMultibinding = true,
  originClass = TariffProductCatalogueProcessor::class,
)
interface TariffProductCatalogueProcessor_ProductCatalogueProcessor_AppScope_MultiBindingModule_6845454f
