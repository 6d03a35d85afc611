/*
 * Replaces the digit at index in a copied simInput list, leaving other positions untouched; null
 * clears that position.
 */
package sk.o2.radost.user.esim.change.insertcode

internal class InputDigitAction(private val viewModel: EsimInsertCodeViewModel) : ((Int, Char?) -> Unit) {
    override fun invoke(index: Int, digit: Char?) {
        viewModel.reduce { state ->
            state.copy(simInput = state.simInput.toMutableList().also { it[index] = digit })
        }
    }
}
