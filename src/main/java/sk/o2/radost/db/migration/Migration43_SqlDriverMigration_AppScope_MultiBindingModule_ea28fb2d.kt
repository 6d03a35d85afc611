/*
 * Adds Migration43 to a multibinding for components merged at AppScope; the empty interface exists
 * only to carry these annotations.
 */
package sk.o2.radost.db.migration

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(isMultibinding = true, originClass = Migration43::class)
@Module
@ContributesTo(scope = AppScope::class)
public abstract interface Migration43_SqlDriverMigration_AppScope_MultiBindingModule_ea28fb2d
