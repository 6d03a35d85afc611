package sk.o2.compose.stateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * A one-shot UI event kept in a screen's state: the view model sets it [Triggered], the screen runs
 * the event's action once and reports it back, and the view model sets it [Consumed].
 */
sealed interface StateEvent {
    data object Triggered : StateEvent

    data object Consumed : StateEvent
}

val triggered: StateEvent get() = StateEvent.Triggered

val consumed: StateEvent get() = StateEvent.Consumed

/** Runs [action] once each time [event] turns [StateEvent.Triggered], then calls [onConsumed]. */
@Composable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    val currentOnConsumed = rememberUpdatedState(onConsumed)
    val currentAction = rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event == StateEvent.Triggered) {
            currentAction.value()
            currentOnConsumed.value()
        }
    }
}
