/*
 * Exposes the benchmarker's enabled state as a flow and lets callers switch it on or off.
 */
package sk.o2.networkbenchmarker

import kotlinx.coroutines.flow.Flow
import sk.o2.scoped.Scoped

interface NetworkBenchmarker : Scoped {

    val state: Flow<State>

    fun enable()

    fun disable()

    enum class State {
        NOT_REQUESTED,
        ENABLED,
        DISABLED,
    }
}
