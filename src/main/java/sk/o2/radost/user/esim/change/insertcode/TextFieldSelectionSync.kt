/*
 * Writes the captured field value into shared state only when its composition range differs from
 * the stored one; otherwise the state is left untouched.
 */
package sk.o2.radost.user.esim.change.insertcode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class TextFieldSelectionSync(
        private val fieldValue: TextFieldValue,
        private val valueState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        if (fieldValue.composition != valueState.value.composition) {
            valueState.value = fieldValue
        }
    }
}
