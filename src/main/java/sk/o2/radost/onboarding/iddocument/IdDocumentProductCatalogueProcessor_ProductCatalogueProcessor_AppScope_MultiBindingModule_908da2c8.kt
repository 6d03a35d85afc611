/*
 * Dagger module with no members, contributed to the app scope; its InternalBindingMarker records
 * IdDocumentProductCatalogueProcessor as the origin with multibinding on, so Anvil contributes it
 * to a multibound collection.
 */
package sk.o2.radost.onboarding.iddocument

import sk.o2.onboarding.di.OnboardingScope

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(
    scope = AppScope::class
)
@InternalBindingMarker(
    isMultibinding = true,
    originClass = IdDocumentProductCatalogueProcessor::class
)
@Module
public interface IdDocumentProductCatalogueProcessor_ProductCatalogueProcessor_AppScope_MultiBindingModule_908da2c8
