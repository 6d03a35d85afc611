/*
 * Anvil merges this module into AppScope, marked as a multibinding from
 * RoamingZonesProductsProcessor, so that class joins a collection of bindings instead of standing
 * alone.
 */
package sk.o2.radost.user.roaming.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
@InternalBindingMarker(isMultibinding = true, originClass = RoamingZonesProductsProcessor::class)
interface RoamingZonesProductsProcessor_ProductCatalogueProcessor_AppScope_MultiBindingModule_1cd447c3
