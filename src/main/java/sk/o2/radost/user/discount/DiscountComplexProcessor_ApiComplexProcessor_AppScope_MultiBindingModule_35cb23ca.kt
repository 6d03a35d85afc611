/*
 * Marks DiscountComplexProcessor for Anvil as a multibinding contribution merged into AppScope
 * components. It joins a bound collection rather than standing as a binding of its own.
 */
package sk.o2.radost.user.discount

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@Module
@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  originClass = DiscountComplexProcessor::class,
  isMultibinding = true
)
interface DiscountComplexProcessor_ApiComplexProcessor_AppScope_MultiBindingModule_35cb23ca
