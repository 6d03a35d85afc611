/*
 * Dagger module with no members, contributed to the app scope; its marker names
 * IdDocumentProductsMigration as the origin with multibinding on, so Anvil adds it to a multibound
 * collection.
 */
package sk.o2.radost.onboarding.iddocument

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(
    scope = AppScope::class
)
@InternalBindingMarker(
    isMultibinding = true,
    originClass = IdDocumentProductsMigration::class
)
@Module
public interface IdDocumentProductsMigration_SqlDriverMigration_AppScope_MultiBindingModule_ae6d1c83
