/*
 * Returns a copy of the state with the scroll-to-top event Triggered. ScrollToTopConsumedReducer
 * sets it back to Consumed.
 */
package sk.o2.radost.settings.ui

import sk.o2.compose.stateevents.StateEvent

internal object ScrollToTopReducer : (OtherViewModel.State) -> OtherViewModel.State {
    override fun invoke(state: OtherViewModel.State) = state.copy(scrollToTopEvent = StateEvent.Triggered)
}
