/*
 * Modifier helpers that add a semantics test tag, detect taps that split the width into previous
 * and next zones while reporting press state, and make a clickable whose accessibility click label
 * and test tag follow a Boolean.
 */
package sk.o2.compose.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import sk.o2.text.Texts

fun Modifier.withTag(tag: String): Modifier = semantics {
    testTag = tag
}

/**
 * Because the key is Unit, recomposition does not restart the gesture block, so it keeps the
 * callbacks and width it started with.
 */
fun Modifier.detectTapOrPress(
    onIsPressedChange: (Boolean) -> Unit,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) = this.pointerInput(Unit) {
    val width = size.width
    detectTapGestures(
        onPress = {
            val pressStartTime = System.currentTimeMillis()
            onIsPressedChange(true)
            tryAwaitRelease()
            // Only a short press counts as a click; the tap position picks the direction
            if (System.currentTimeMillis() - pressStartTime < 200L) {
                // The left 30% means previous. With a width of 1000 px, x=300 is previous and
                // x=301 is next. Presses of 200 ms or longer only toggle the pressed state.
                if (it.x > width * 0.3) {
                    onNextClick()
                } else {
                    onPreviousClick()
                }
            }
            onIsPressedChange(false)
        }
    )
}

/**
 * When value is true, the click label is OnClick and the tag ends in _on; when false, the label is
 * Expand and the tag ends in _off.
 */
fun Modifier.clickableWithDescription(value: Boolean, onClick: () -> Unit): Modifier {
    return clickable(
        onClickLabel = if (value) {
            Texts.getText(R.string.OneTapStand_EventTracking_InteractionLabel_OnClick)
        } else {
            Texts.getText(R.string.OneTapStand_EventTracking_InteractionLabel_Expand)
        },
        onClick = onClick
    ).semantics {
        testTag = if (value) {
            "one_tap_item_header_toggle_on"
        } else {
            "one_tap_item_header_toggle_off"
        }
    }
}
