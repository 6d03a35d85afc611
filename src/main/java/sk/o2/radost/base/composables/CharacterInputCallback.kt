package sk.o2.radost.base.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection

internal class CharacterInputCallback(
    private val onCharacterChange: (Int, Char?) -> Unit,
    private val index: Int,
    private val fields: List<*>,
    private val focusDirection: MutableState<FocusDirection?>
) : (Char?) -> Unit {

    /**
     * The change is always reported first; focus then moves forward only when a later field
     * exists, and back only from fields after the first.
     */
    override fun invoke(character: Char?) {
        onCharacterChange(index, character)
        if (character != null && index < fields.lastIndex) {
            // A character was entered, so move on to the next field.
            focusDirection.value = FocusDirection.Next
        } else if (character == null && index > 0) {
            // The character was removed, so go back to the previous field.
            focusDirection.value = FocusDirection.Previous
        }
    }
}
