/*
 * An empty Dagger module contributed to SubscriberScope. Its InternalBindingMarker records
 * EasterEggRepositoryImpl as the origin of a single binding, not a multibinding, with rank
 * Int.MIN_VALUE.
 */
package sk.o2.radost.easteregg.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

import dagger.Module

import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = EasterEggRepositoryImpl::class, rank = Int.MIN_VALUE)
@Module
public interface EasterEggRepositoryImpl_EasterEggRepository_SubscriberScope_BindingModule_4eaf6970 {
}
