/*
 * Keeps two composable lambdas as fields of one object, so each is created once and then reused.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDocumentCaptureInstructionsScreenKt {
  /**
   * Draws ic_document with no content description, 4 dp end padding and a tint taken from
   * MaterialTheme.colors.
   */
  public val iconLambda: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_document), null, Modifier.padding(end = 4.dp),
        MaterialTheme.colors.i())
  }

  /**
   * Renders the screen with State(false) and three callbacks that do nothing.
   */
  public val screenLambda: @Composable () -> Unit = {
    DocumentCaptureInstructionsScreen(
        DocumentCaptureInstructionsViewModel.State(false), {
        }, {
        }, {
        })
  }
}
