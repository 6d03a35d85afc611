/*
 * Expires sent mutation states by comparing their timestamp plus a configured TTL against the
 * injected clock in epoch milliseconds; force resets any state.
 */
package sk.o2.mutation

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlin.time.Clock

import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao

@Inject
@ContributesBinding(AppScope::class)
public class SentMutationHelperImpl(
    private val configDao: ConfigDao,
    private val clock: Clock,
) : SentMutationHelper {

    override fun applyTtl(state: MutationState, force: Boolean): MutationState {
        return when {
            force -> MutationState.None
            state !is MutationState.Sent -> state
            // Config and clock are read on every call. Example: with timestamp 1000 and a TTL of
            // 500, the state is kept at 1500 and reset to None at 1501.
            state.timestamp + configDao.get(SentMutationTtlConfigKey) >= clock.toEpochMillis() -> state
            else -> MutationState.None
        }
    }
}
