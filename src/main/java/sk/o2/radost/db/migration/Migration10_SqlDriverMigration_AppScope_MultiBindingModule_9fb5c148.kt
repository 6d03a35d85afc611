/*
 * Adds Migration10 to a multibinding for components merged at AppScope; the empty interface only
 * carries annotations that Anvil and Dagger read.
 */
package sk.o2.radost.db.migration

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(isMultibinding = true, originClass = Migration10::class)
@Module
@ContributesTo(scope = AppScope::class)
public abstract interface Migration10_SqlDriverMigration_AppScope_MultiBindingModule_9fb5c148
