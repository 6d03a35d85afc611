/*
 * Declares an empty module in AppScope whose marker names NotificationConfigImpl as the origin of
 * one non-multibinding binding, ranked at Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = NotificationConfigImpl::class, rank = Int.MIN_VALUE)
@Module
interface NotificationConfigImpl_NotificationConfig_AppScope_BindingModule_10293ddc
