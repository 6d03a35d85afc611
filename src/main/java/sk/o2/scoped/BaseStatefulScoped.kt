package sk.o2.scoped

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [BaseScoped] holding a state that starts at [initialState] and changes only through [reduce].
 */
abstract class BaseStatefulScoped<S : Any>(
    initialState: S,
    dispatcher: CoroutineDispatcher,
) : BaseScoped(dispatcher), StatefulScoped<S> {

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<S> = mutableState

    /**
     * Replaces the state with reducer's result; true if the state changed.
     */
    open fun reduce(reducer: (S) -> S): Boolean = mutableState.tryUpdate(reducer)
}
