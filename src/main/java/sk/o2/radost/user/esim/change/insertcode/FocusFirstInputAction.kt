/*
 * Marks the view model's first-input focus request as consumed, so it fires only once.
 */
package sk.o2.radost.user.esim.change.insertcode

import sk.o2.compose.stateevents.StateEvent

internal class FocusFirstInputAction(private val viewModel: EsimInsertCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reduce { it.copy(firstInputFocusRequestEvent = StateEvent.Consumed) }
    }
}
