/*
 * Renders the eSIM email verification step in Compose. The public screen collects the view model's
 * state flow and passes only the processing flag and three click lambdas into a private stateless
 * layout. That layout stacks a toolbar, then a scrollable block with a heading, an illustration,
 * HTML instructions and a chat button, then a pair of action buttons fixed below the scrollable
 * block. While processing is true, both action buttons are disabled and the continue button gets
 * the processing flag. Every click is forwarded straight back to the view model.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ProcessingAwareSecondaryFilledButton
import sk.o2.radost.base.composables.CompactButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.purchase.R
import sk.o2.text.Texts

@Composable
internal fun EsimEmailVerificationScreen(
  model: EsimEmailVerificationViewModel
) {
  ScreenRoot {
    // The delegated read subscribes this composition to the flow, so a change in isProcessing
    // recomposes the content with the new flag.
    val state by model.state.collectAsState()
    EsimEmailVerificationContent(
      isProcessing = state.isProcessing,
      onChatClick = { model.launchChatClicked() },
      onContinueClick = { if (!model.state.value.isProcessing) model.continueClicked() },
      onResendEmailClick = { model.resendEmailClicked() },
    )
  }
}

@Composable
private fun EsimEmailVerificationContent(
  isProcessing: Boolean,
  onChatClick: () -> Unit,
  onContinueClick: () -> Unit,
  onResendEmailClick: () -> Unit,
) {
  Column(modifier = Modifier.fillMaxSize()) {
    curvedCenterProgressToolbar(100)
    Column(
      modifier = Modifier.fillMaxSize().padding(defaultPadding),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      val scrollState = rememberScrollState()
      // weight(1f) gives this block only the height left after the button column, so the buttons
      // stay below it and only this part scrolls; one scrollState is shared by
      // bottomGradientShadow and verticalScroll.
      Column(
        Modifier
          .weight(1f)
          .bottomGradientShadow(scrollState)
          .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = Texts.getText(R.string.checkYourEmail),
          modifier = Modifier.fillMaxWidth().semantics { heading() },
          color = MaterialTheme.colors.darkBlueColor,
          style = MaterialTheme.typography.h2,
        )
        Image(
          modifier = Modifier.fillMaxWidth().padding(top = defaultPadding),
          painter = painterResource(R.drawable.illustration_email_underground),
          contentDescription = null,
        )
        HtmlText(
          modifier = Modifier
            .fillMaxWidth(),
          text = Texts.getText(R.string.emailBlockedVerificationInstructions),
          style = MaterialTheme.typography.body1,
          textAlign = TextAlign.Center
        )
        CompactButton(
          modifier = Modifier.padding(top = defaultPadding),
          text = Texts.getText(R.string.weAreAvailableForYou),
          onClick = onChatClick
        )
        Spacer(Modifier.weight(1f))
      }

      Column(
        Modifier
          .fillMaxWidth()
          .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
      ) {
        ProcessingAwareFilledButton(
          modifier = Modifier.fillMaxWidth(),
          text = Texts.getText(R.string.purchaseOnlineCheckYourEmailContinueButton),
          processing = isProcessing,
          enabled = !isProcessing,
          onClick = onContinueClick
        )
        // Its processing flag is fixed at false, so only the continue button ever gets a true
        // processing flag, and resend is merely disabled while continue runs.
        ProcessingAwareSecondaryFilledButton(
          modifier = Modifier.fillMaxWidth(),
          text = Texts.getText(R.string.purchaseOnlineCheckYourEmailVerificationResendButton),
          processing = false,
          enabled = !isProcessing,
          onClick = onResendEmailClick
        )
      }
    }
  }
}
