/*
 * Builds a toolbar row with an optional back button, an optional centred title and a trailing
 * spacer. The button and the title write their measured sizes into two shared state holders. The
 * button's offset lambda reads these values to align it, and the spacers reuse the stored button
 * size. The final layout therefore depends on measurements taken in an earlier pass.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import sk.o2.compose.composables.withTag

/**
 * The same backButtonState and titleState objects must be handed to BackButtonOffsetLambda,
 * otherwise the offset reads values that this row never writes.
 */
public class SimpleToolbarLambda(
    private val toolbarHeight: Dp,
    private val onBackClick: (() -> Unit)?,
    private val density: Density,
    private val title: String?,
    private val titleColor: Color,
    private val backButtonState: MutableState<BackButtonProperties>,
    private val titleState: MutableState<TitleProperties?>,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke(): Unit = Row(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .defaultMinSize(minHeight = toolbarHeight)
  ) {
    // Without onBackClick no button is drawn, and a spacer of the stored size takes its place.
    onBackClick?.let {
      IconButton(
        onClick = it, modifier = Modifier
          .onGloballyPositioned { coordinates ->
            // Remembers the measured back button size so it can be positioned and mirrored by the trailing spacer
            backButtonState.value = BackButtonProperties(
              parentHeight = toolbarHeight,
              backButtonSize = with(density) { coordinates.size.toSize().toDpSize() },
            )
          }
          .offset(remember {
            BackButtonOffsetLambda(
              backButtonState = backButtonState,
              titleState = titleState,
            )
          })
          .withTag("onBackClick")
      ) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
      }
    } ?: run {
      // Holds the button's width even when there is no button, so the title stays centred against
      // the trailing spacer.
      Spacer(Modifier.size(backButtonState.value.backButtonSize).alignByBaseline())
    }
    title?.let {
      // The weighted, filled text takes all width left between the two side elements, and it is
      // cut with an ellipsis after three lines.
      Text(
        it, modifier = Modifier
          .weight(1f, true)
          .padding(vertical = 16.dp)
          .semantics { heading() }
          .withTag("simpleToolbarTitle"),
        color = titleColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = MaterialTheme.typography.h3,
        onTextLayout = { result: TextLayoutResult ->
          titleState.value = TitleProperties(
            lineCount = result.lineCount,
            lineHeightPx = result.getLineBottom(0) - result.getLineTop(0),
            paddingTop = 16.dp,
          )
        })
    }
    // Mirrors the leading element's width so the centred title is not pushed off-centre.
    Spacer(Modifier.size(backButtonState.value.backButtonSize).alignByBaseline())
  }
}
