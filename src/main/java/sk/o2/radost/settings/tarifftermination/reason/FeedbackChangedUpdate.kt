/*
 * Reducer that returns a copy of the state with the captured feedback text, nothing else changed.
 */
package sk.o2.radost.settings.tarifftermination.reason

internal class FeedbackChangedUpdate(
    private val feedback: String
) : (TerminationReasonViewModel.State) -> TerminationReasonViewModel.State {
    override fun invoke(state: TerminationReasonViewModel.State) =
        state.copy(feedback = feedback)
}
