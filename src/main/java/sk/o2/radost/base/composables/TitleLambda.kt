/*
 * Serves two callbacks of a scrollable titled screen, chosen by mode. Mode 0 takes a text layout
 * result and stores the title's measurements. Any other mode takes a draw cache scope and returns
 * a drawing callback for the top edge. The meaning of target follows the mode: a title state
 * holder or a scroll state.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp

public class TitleLambda(
    private val fadeHeight: Dp,
    private val mode: Int,
    private val target: Any,
) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? {
    when (mode) {
      // Stores the line count and first-line height in the title state, with fadeHeight as the top
      // padding, much like SimpleToolbarLambda's onTextLayout.
      0 -> {
        val textLayoutResultValue = input as TextLayoutResult
        val layoutHeight = textLayoutResultValue.multiParagraph.let {
          it.getLineBottom(0) - it.getLineTop(0)
        }
        (target as MutableState<TitleProperties?>).value = TitleProperties(
          lineCount = textLayoutResultValue.multiParagraph.lineCount,
          lineHeightPx = layoutHeight,
          paddingTop = fadeHeight,
        )
      }
      else -> {
        val contentModifierScope = input as CacheDrawScope
        val paddingTopPx = with(contentModifierScope) { fadeHeight.toPx() }
        // The gradient is transparent for almost its whole length and turns a faint black only at
        // its very end.
        val brush = Brush.linearGradient(
          0.9955f to Color.Transparent,
          1.0f to Color.Black.copy(alpha = 0.04f),
          start = Offset(0f, 0f),
          end = Offset(
            0f, Float.POSITIVE_INFINITY
          ),
        )
        val scrollState = target as ScrollableState
        return contentModifierScope.onDrawWithContent {
          drawContent()
          // The strip of fadeHeight is drawn over the content only while the content can scroll
          // backward, so it shows once the content has been scrolled away from its start.
          if (scrollState.canScrollBackward) {
            drawRect(brush = brush, size = size.copy(height = paddingTopPx))
          }
        }
      }
    }
    // Mode 0 falls through to here and returns Unit, while the drawing mode returns its draw
    // result above.
    return Unit
  }
}
