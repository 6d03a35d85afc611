/*
 * Anvil merges this module into AppScope as a single binding, not a multibinding, from
 * RoamingRepositoryImpl; its rank is Int.MIN_VALUE, the smallest Int.
 */
package sk.o2.radost.user.roaming.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
@InternalBindingMarker(isMultibinding = false, originClass = RoamingRepositoryImpl::class, rank = -2147483648)
interface RoamingRepositoryImpl_RoamingRepository_AppScope_BindingModule_d128c58e
