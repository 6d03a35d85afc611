/*
 * Draws the eSIM-change email-confirmation screen in Compose. EsimEmailConfirmationScreen collects
 * the view model's state and turns it into plain values and callbacks. Navigation goes through the
 * view model's controller router, and resend is passed straight to resendEmail.
 * EsimEmailConfirmationContent only lays out the image, texts, the optional email and number, and
 * two buttons from those inputs, so it does not depend on the view model.
 */
package sk.o2.radost.user.esim.change.emailconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ProcessingAwareSecondaryFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.R
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.contentTopSpacing
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.textTopSpacing
import sk.o2.radost.base.theme.topSpacing
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeController
import sk.o2.text.Texts

@Composable
fun EsimEmailConfirmationScreen(
  model: EsimEmailConfirmationViewModel,
) {
  // collectAsState recomposes this screen each time the view model's state flow emits a new value.
  val state by model.state.collectAsState()

  ScreenRoot(
  ) {
    EsimEmailConfirmationContent(
      isProcessing = state.isProcessing,

      email = state.email,
      msisdn = state.msisdn,

      onBackClicked = { model.controller.router.popController(model.controller) },
      onInsertPinClicked = {
        model.analytics.trackEvent("esim_change_insert_pin_clicked", null)
        model.controller.router.pushController(fadeTransaction(EsimInsertCodeController()))
      },
      onResendPinClicked = model::resendEmail,
    )
  }
}

/**
 * Stateless: it receives only values and lambdas, so every change must arrive as new arguments
 * from the caller.
 */
@Composable
fun EsimEmailConfirmationContent(
  isProcessing: Boolean,
  email: String?,
  msisdn: Msisdn?,

  onBackClicked: () -> Unit,
  onInsertPinClicked: () -> Unit,
  onResendPinClicked: () -> Unit,
) {

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    SimpleToolbarWithTitle(
      title = "",
      onBack = onBackClicked,
    )

    Column(
      modifier = Modifier
        .padding(screenPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {

      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {

        Image(
          modifier = Modifier,
          painter = painterResource(R.drawable.purchase_esim_access_pin_img),
          contentDescription = null,
        )

        Text(
          modifier = Modifier
            .padding(top = topSpacing)
            .semantics { heading() },
          text = Texts.getText(R.string.esim_emailconfirmation_title),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h2,
        )

        // The message is shown only once an email is known. The address is inserted into the
        // formatted string, which HtmlText then renders.
        if (email != null) {
          HtmlText(
            modifier = Modifier
              .padding(start = contentTopSpacing, top = textTopSpacing, end = contentTopSpacing)
              .fillMaxWidth(),
            text = Texts.formatWithArg(R.string.esim_emailconfirmation_message, email),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
          )
        }

        Text(
          modifier = Modifier.padding(vertical = topSpacing),
          text = Texts.getText(R.string.esim_change_emailconfirmation_navigate_to_insertpin),
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body1,
        )

        // The number card is omitted while msisdn is null; otherwise it shows msisdn.toString().
        if (msisdn != null) {
          Card(
            modifier = Modifier
              .padding(top = contentTopSpacing)
              .padding(horizontal = cardPadding),
          ) {
            Text(text = msisdn.toString())
          }
        }
      }

      // Moves on to code entry through onInsertPinClicked.
      PrimaryPositiveButton(
        modifier = Modifier
          .padding(bottom = contentTopSpacing)
          .fillMaxWidth(),
        text = Texts.getText(R.string.esim_change_emailconfirmation_button),
        onClick = onInsertPinClicked,
      )

      // Gets isProcessing as its processing flag, so it can reflect a resend that is still
      // running.
      ProcessingAwareSecondaryFilledButton(
        modifier = Modifier.fillMaxWidth(),
        text = Texts.getText(R.string.esim_emailconfirmation_resend_button),
        processing = isProcessing,
        onClick = onResendPinClicked,
      )
    }
  }
}
