/*
 * An empty Dagger module contributed to AppScope. Its marker annotation records PromoCodeDaoImpl
 * as a single contribution that is not a multibinding.
 */
package sk.o2.promocodes

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@Module
@InternalBindingMarker(
    originClass = PromoCodeDaoImpl::class,
    rank = -2147483648,
    isMultibinding = false,
)
interface PromoCodeDaoImpl_PromoCodeDao_AppScope_BindingModule_3bc009f9
