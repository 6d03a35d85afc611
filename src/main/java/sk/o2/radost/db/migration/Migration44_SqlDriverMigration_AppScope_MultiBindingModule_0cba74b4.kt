/*
 * Registers Migration44 in a multibinding for AppScope-merged components; its body is empty and
 * only the annotations carry the binding.
 */
package sk.o2.radost.db.migration

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(isMultibinding = true, originClass = Migration44::class)
@Module
@ContributesTo(scope = AppScope::class)
public abstract interface Migration44_SqlDriverMigration_AppScope_MultiBindingModule_0cba74b4
