/*
 * Adds Migration1 to a multibinding for components merged at AppScope; the empty interface exists
 * only to carry these annotations.
 */
package sk.o2.radost.db.migration

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(isMultibinding = true, originClass = Migration1::class)
@Module
@ContributesTo(scope = AppScope::class)
public abstract interface Migration1_SqlDriverMigration_AppScope_MultiBindingModule_823cb25e
