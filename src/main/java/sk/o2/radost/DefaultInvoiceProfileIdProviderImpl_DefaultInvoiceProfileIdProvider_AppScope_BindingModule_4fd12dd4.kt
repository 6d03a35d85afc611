/*
 * Declares an empty module in AppScope whose binding marker names
 * DefaultInvoiceProfileIdProviderImpl as the origin of one non-multibinding binding, ranked at
 * Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
    isMultibinding = false,
    originClass = DefaultInvoiceProfileIdProviderImpl::class,
    rank = Int.MIN_VALUE
)
@Module
interface DefaultInvoiceProfileIdProviderImpl_DefaultInvoiceProfileIdProvider_AppScope_BindingModule_4fd12dd4
