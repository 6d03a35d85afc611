package sk.o2.scoped

import kotlinx.coroutines.flow.StateFlow

/**
 * A [Scoped] that publishes its state.
 */
interface StatefulScoped<S> : Scoped {
    val state: StateFlow<S>
}
