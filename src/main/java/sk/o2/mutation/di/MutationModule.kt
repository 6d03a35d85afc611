/*
 * Contributes a sent-mutation TTL config entry to the app-scoped set of ConfigParseEntry bindings.
 */
package sk.o2.mutation.di

import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.config.ConfigParseEntry
import sk.o2.mutation.SentMutationTtlConfigEntry

@ContributesTo(AppScope::class)
@Module
internal object MutationModule {

    /**
     * Builds a new entry on each call; IntoSet adds it to the multibound set.
     */
    @Provides
    @IntoSet
    fun sentMutationTtlConfigEntry(): ConfigParseEntry = SentMutationTtlConfigEntry()
}
