/*
 * Renders the eSIM purchase-done screen. renderScreen collects the view model's state and hands
 * its msisdn and PUK code to the stateless PurchaseDoneScreenContent. It passes CopyTextFunction
 * and LoginClickedFunction, both wrapping the view model, as the copy and login callbacks. The
 * content stacks two decorative corner images under a full-size column, whose two weighted spacers
 * center the message block above the login button. The phone number and the PUK card each appear
 * only while their value is non-null.
 */
package sk.o2.radost.onboarding.esim.purchase.done

import sk.o2.radost.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.formatter.formatted
import sk.o2.text.Texts
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.horizontalSpacing
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.screenBottomPadding
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.ui.esim.PukCodeCard

@Composable
fun EsimPurchaseDoneViewModel.renderScreen() {
  // collectAsState turns the view model's state into Compose state, so every new emission
  // recomposes this screen.
  val state = state.collectAsState()
  ScreenRoot {
    // Inside this block, msisdn and pukCode resolve to the fields of the current state value.
    with(state.value) {
      // this@renderScreen is the view model. The login wrapper returns early while isProcessing is
      // set, so repeated taps during sign-in are ignored.
      PurchaseDoneScreenContent(
        msisdn = msisdn,
        pukCode = pukCode,
        onCopyPukCode = CopyTextFunction(this@renderScreen),
        onLoginClick = LoginClickedFunction(this@renderScreen),
      )
    }
  }
}

/**
 * Takes only plain values and callbacks, so it can be drawn without a view model.
 */
@Composable
fun PurchaseDoneScreenContent(
  msisdn: Msisdn?,
  pukCode: String?,
  onCopyPukCode: (text: String) -> Unit,
  onLoginClick: () -> Unit,
) {
  // Box draws its children in order, so the two corner images lie beneath the full-size column
  // added after them.
  Box(modifier = Modifier.fillMaxSize()) {
    // A null contentDescription keeps this decorative image out of accessibility services.
    Image(
      painterResource(R.drawable.ic_hourglass),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.TopStart)
        .padding(start = 16.dp, top = 16.dp),
      contentScale = ContentScale.Crop,
    )
    Image(
      painterResource(R.drawable.ic_document_access),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(top = 16.dp, end = 16.dp),
      contentScale = ContentScale.Crop,
    )

    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          start = screenPadding,
          top = screenPadding,
          end = screenPadding,
          bottom = screenBottomPadding,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // This spacer and the one after the PUK card share the leftover height equally, which keeps
      // the message block vertically centered. When nothing is left over, both shrink to zero.
      Spacer(modifier = Modifier.weight(1f))
      Image(
        painterResource(R.drawable.illu_online_apply_success),
        contentDescription = null,
        modifier = Modifier.wrapContentSize(),
      )

      // Heading semantics let screen-reader users jump between this title and the number prompt.
      Text(
        text = Texts.getText(R.string.text_esim_order_done_welcome_long_v2),
        modifier = Modifier
          .padding(top = itemSpacing)
          .semantics { heading() },
        style = MaterialTheme.typography.h2,
        textAlign = TextAlign.Center,
      )
      // Shown with HtmlText rather than Text, with side padding narrower than the column.
      HtmlText(
        text = Texts.getText(R.string.text_esim_purchase_all_done),
        modifier = Modifier.padding(start = contentPadding, top = itemSpacing, end = contentPadding).fillMaxWidth(),
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center,
      )
      // The number prompt and badge are shown only when a number is known. The null check also
      // smart-casts msisdn for formatted.
      if (msisdn != null) {
        Text(
          text = Texts.getText(R.string.text_esim_order_done_number_prompt),
          modifier = Modifier
            .padding(top = itemSpacing)
            .semantics { heading() },
          style = MaterialTheme.typography.h4,
          textAlign = TextAlign.Center,
        )
        // Modifier order matters here. The first padding spaces the badge from its neighbours,
        // clip and background draw the rounded purple pill, and the last padding insets the number
        // inside that pill.
        Text(
          text = msisdn.formatted,
          modifier = Modifier
            .padding(top = 16.dp, bottom = contentPadding)
            .clip(RoundedCornerShape(8.dp))
            .background(purple)
            .padding(horizontal = 8.dp, vertical = 2.dp),
          color = MaterialTheme.colors.onPrimary,
          style = MaterialTheme.typography.h3,
        )
      }
      // The PUK card is shown only when a code exists, and its copy action is routed to
      // onCopyPukCode.
      pukCode?.let {
        PukCodeCard(
          pukCode = it,
          onCopyPukClick = onCopyPukCode,
        )
      }
      Spacer(modifier = Modifier.weight(1f))
      // Sits below the lower spacer, so it stays at the bottom of the column.
      PrimaryPositiveButton(
        modifier = Modifier.fillMaxWidth(),
        text = Texts.getText(R.string.text_esim_order_done_login_btn),
        onClick = onLoginClick,
      )
      Text(
        text = Texts.getText(R.string.text_esim_order_done_keep_phone_on),
        modifier = Modifier
          .padding(horizontal = horizontalSpacing, vertical = itemSpacing),
        style = MaterialTheme.typography.body2,
        textAlign = TextAlign.Center,
      )
    }
  }
}
