/*
 * Reducer that flips the selected flag of each reason sharing the captured item's type and returns
 * the updated state.
 */
package sk.o2.radost.settings.tarifftermination.reason

internal class TerminationReasonSelectedUpdate(
    private val item: TerminationReasonViewModel.State.TerminationReasonItem
) : (TerminationReasonViewModel.State) -> TerminationReasonViewModel.State {
    override fun invoke(state: TerminationReasonViewModel.State) =
        state.copy(
            reasons = state.reasons.map {
                // Matched by type only, so calling it again for the same reason toggles it back.
                if (it.type == item.type) it.copy(selected = !it.selected) else it
            }.toSet()
        )
}
