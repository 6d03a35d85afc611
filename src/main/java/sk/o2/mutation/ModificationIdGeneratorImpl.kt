/*
 * Provides the app-scoped MutationIdGenerator binding, wrapping the string from UuidGenerator in a
 * MutationId on each generate call; an empty string would fail MutationId's check.
 */
package sk.o2.mutation

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import sk.o2.uuid.UuidGenerator

@Inject
@ContributesBinding(AppScope::class)
public class ModificationIdGeneratorImpl(
    private val uuidGenerator: UuidGenerator,
) : MutationIdGenerator {

    override fun generate(): MutationId {
        return MutationId(uuidGenerator.generate())
    }
}
