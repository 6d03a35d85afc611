/*
 * Marks the view model's input-cleared event as consumed by replacing it with StateEvent.Consumed
 * in state.
 */
package sk.o2.radost.user.esim.change.insertcode

import sk.o2.compose.stateevents.StateEvent

internal class ClearInputAction(private val viewModel: EsimInsertCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reduce { it.copy(inputClearedEvent = StateEvent.Consumed) }
    }
}
