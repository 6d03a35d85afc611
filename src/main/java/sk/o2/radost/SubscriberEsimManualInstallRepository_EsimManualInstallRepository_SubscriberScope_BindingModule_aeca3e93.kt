/*
 * Declares an empty module in SubscriberScope whose marker names
 * SubscriberEsimManualInstallRepository as the origin of one non-multibinding binding, ranked at
 * Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(
    isMultibinding = false,
    originClass = SubscriberEsimManualInstallRepository::class,
    rank = Int.MIN_VALUE
)
@Module
interface SubscriberEsimManualInstallRepository_EsimManualInstallRepository_SubscriberScope_BindingModule_aeca3e93
