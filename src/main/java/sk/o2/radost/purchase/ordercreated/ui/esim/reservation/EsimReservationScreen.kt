/*
 * Compose UI for the eSIM preparation step. EsimReservationScreen collects the view model's state
 * and hands only the processing flag and the reserveEsim callback to EsimReservationContent, which
 * keeps no state of its own. The content shows a progress toolbar, a centered image with title and
 * subtitle, and a full-width reserve button below them.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import sk.o2.radost.R.drawable
import sk.o2.radost.R.string
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.text.Texts.getText

@Composable fun EsimReservationScreen(model: EsimReservationViewModel) {
  // collectAsState recomposes the screen on each new state, so the button follows isProcessing.
  val state by model.state.collectAsState()

  ScreenRoot {
    EsimReservationContent(isProcessing = state.isProcessing, onReserve = model::reserveEsim)
  }
}

@Composable fun EsimReservationContent(isProcessing: Boolean, onReserve: () -> Unit) {
  Column {
    curvedCenterProgressToolbar(100)
    Column(
      modifier = Modifier.fillMaxSize().padding(contentPadding),
      horizontalAlignment = CenterHorizontally,
    ) {
      // weight(1f) gives this column all height the button leaves, centering the image and texts
      // and pushing the button to the bottom.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = CenterHorizontally,
      ) {
        // A null contentDescription makes accessibility services treat the image as decorative;
        // the title carries the meaning.
        Image(painter = painterResource(drawable.ic_esim_preparing), contentDescription = null)
        // Heading semantics let screen readers jump to this title as a heading.
        Text(
          modifier = Modifier.padding(top = itemSpacing).semantics { heading() },
          text = getText(string.esim__preparing__title),
          style = MaterialTheme.typography.h3,
        )
        Text(
          modifier = Modifier.padding(top = itemSpacing),
          text = getText(string.esim__preparing__subtitle),
          style = MaterialTheme.typography.body1,
        )
      }
      // enabled is the inverse of isProcessing, so taps during an ongoing reservation do not call
      // reserveEsim again.
      ProcessingAwareFilledButton(
        modifier = Modifier.fillMaxWidth(),
        text = getText(string.esim__reserve_cta),
        newState = getText(string.showPreparingEsimProfileActionLabel),
        processing = isProcessing,
        enabled = !isProcessing,
        onClick = onReserve,
      )
    }
  }
}
