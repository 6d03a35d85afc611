/*
 * Returns a copy of the state with the scroll-to-top event marked Consumed and every other field
 * unchanged.
 */
package sk.o2.radost.settings.ui

import sk.o2.compose.stateevents.StateEvent

internal object ScrollToTopConsumedReducer : (OtherViewModel.State) -> OtherViewModel.State {
    override fun invoke(state: OtherViewModel.State) = state.copy(scrollToTopEvent = StateEvent.Consumed)
}
