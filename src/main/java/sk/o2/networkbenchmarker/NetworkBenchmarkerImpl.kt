package sk.o2.networkbenchmarker

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.logger.LOG
import sk.o2.networkbenchmarker.tutela.Tutela
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

private const val KEY_STATE = "network_benchmark_state"

/**
 * The user's network measurement choice, kept in the key-value store; the measurement runs while
 * it is ENABLED, also after a restart (setup brings the SDK in line with the stored choice). The
 * SDK is changed under one lock, so setup's stored state never overtakes a later choice.
 */
@ContributesBinding(AppScope::class, binding = binding<NetworkBenchmarker>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@SingleIn(AppScope::class)
@Inject
class NetworkBenchmarkerImpl(
    dispatcherProvider: DispatcherProvider,
    private val keyValueStore: KeyValueStore,
    private val tutela: Tutela,
) : BaseScoped(dispatcherProvider.io), NetworkBenchmarker {

    override val state: Flow<NetworkBenchmarker.State> =
        keyValueStore.observeString(KEY_STATE).map { stored ->
            NetworkBenchmarker.State.entries.firstOrNull { it.name == stored } ?: NetworkBenchmarker.State.NOT_REQUESTED
        }

    private val applying = Mutex()

    override fun setup() {
        scope.launch { applying.withLock { applyState(state.first()) } }
    }

    override fun enable() = change(NetworkBenchmarker.State.ENABLED)

    override fun disable() = change(NetworkBenchmarker.State.DISABLED)

    private fun change(newState: NetworkBenchmarker.State) {
        keyValueStore.putString(KEY_STATE, newState.name)
        scope.launch { applying.withLock { applyState(newState) } }
    }

    private suspend fun applyState(state: NetworkBenchmarker.State) {
        try {
            if (state == NetworkBenchmarker.State.ENABLED) tutela.activate() else tutela.deactivate()
        } catch (e: Exception) {
            LOG.recordThrowable(e)
        }
    }
}
