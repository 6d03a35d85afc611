/*
 * Draws one of two consent card layouts from a single composable lambda. Which layout is drawn
 * depends on the public constructor used, which sets a mode flag. Mode 0 shows caller content
 * above an upper-case link label. Mode 1 shows a padded column holding the consent text, a link
 * button and a spacer.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sk.o2.compose.composables.withTag
import sk.o2.text.Texts

/**
 * The result field holds either a composable or a click handler, and mode records which one, so
 * the casts in invoke depend on the constructors pairing them correctly.
 */
public class ConsentCardLambda private constructor(
    private val linkTextResId: Int,
    private val text: String,
    private val result: Function<Unit>,
    private val mode: Int,
) : @Composable (Any) -> Unit {
  /**
   * Selects mode 1, the column layout, whose link button calls onClick.
   */
  public constructor(
      linkTextResId: Int,
      text: String,
      onClick: () -> Unit
  ) : this(
    linkTextResId = linkTextResId, text = text, result = onClick, mode = 1
  )

  /**
   * Selects mode 0, which renders content first and then the label.
   */
  public constructor(
      content: @Composable () -> Unit,
      text: String,
      linkTextResId: Int
  ) : this(
    linkTextResId = linkTextResId, text = text, result = content, mode = 0
  )

  @Composable
  override fun invoke(scope: Any) {
    // The scope argument is ignored; only mode decides the layout.
    when (mode) {
      0 -> {
        (result as @Composable () -> Unit).invoke()
        UpperCaseText(text, linkTextResId)
      }
      else -> Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 20.dp)
      ) {
        Text(
          text, modifier = Modifier.withTag("consentCardText"), style = MaterialTheme.typography
          .body2
        )
        // Zero content padding keeps the link text aligned with the body text above it.
        PaddedButton(
          modifier = Modifier.withTag("consentCardSmallLinkButton"),
          text = Texts.getText(linkTextResId),
          contentPadding = PaddingValues(0.dp),
          onClick = result as () -> Unit
        )
        Spacer(Modifier.height(4.dp))
      }
    }
  }
}
