/*
 * Positions the toolbar back button vertically: it reads the stored button and title measurements
 * and turns them into a pixel offset for the button. The result changes whenever either state
 * holder is updated.
 */
package sk.o2.radost.base.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Stays usable before the title is measured, because a null title state falls back to centring in
 * the parent.
 */
public class BackButtonOffsetLambda(
    private val backButtonState: MutableState<BackButtonProperties>,
    private val titleState: MutableState<TitleProperties?>,
) : (Density) -> IntOffset {
  override fun invoke(density: Density): IntOffset {
    val backButtonPropertiesValue = backButtonState.value
    val backButtonHeight = with(density) { backButtonPropertiesValue.backButtonSize.height.toPx() }
    val titlePropertiesValue = titleState.value
    // A multi-line title aligns the button with its first line, otherwise the button is centred vertically
    val y = titlePropertiesValue?.let {
      val titleHeight = it.lineHeightPx
      // Example at density 1: a 48dp button, a two-line title with 32px lines and 16dp top padding
      // gives 16 - (48 - 32) / 2 = 8px. A single line in a 56dp parent gives (56 - 48) / 2 = 4px.
      if (it.lineCount > 1 && titleHeight > 0) {
        with(density) { it.paddingTop.toPx() } - ((backButtonHeight - titleHeight) / 2)
      } else {
        ((with(density) { backButtonPropertiesValue.parentHeight.toPx() } - backButtonHeight) / 2)
      }
    } ?: ((with(density) { backButtonPropertiesValue.parentHeight.toPx() } - backButtonHeight) / 2)
    return IntOffset(0, y.roundToInt())
  }
}
