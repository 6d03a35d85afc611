package sk.o2.coil.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.coil.CoilComponent

/**
 * Puts the empty entry into the set of Coil components, so the set exists even when no feature
 * contributes a mapper, keyer or fetcher.
 */
@ContributesTo(AppScope::class)
interface CoilModule {
    @Provides
    @IntoSet
    fun dummyCoilComponent(): CoilComponent = CoilComponent.DummyEntry
}
