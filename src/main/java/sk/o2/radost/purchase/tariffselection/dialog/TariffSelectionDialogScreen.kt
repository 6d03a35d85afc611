/*
 * Draws the tariff confirmation dialog. It collects the view model's state and passes it, with the
 * two button callbacks, to stateless content. That content builds styled text and a price line for
 * the tariff.
 */
package sk.o2.radost.purchase.tariffselection.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithAnnotatedText
import sk.o2.radost.base.theme.parseColorOrDefault
import sk.o2.radost.tariff.priceFor
import sk.o2.text.Texts

@Composable
fun TariffSelectionDialogScreen(model: TariffSelectionDialogViewModel) {
  // Collecting the StateFlow redraws the dialog each time the view model sets a new state.
  val state by model.state.collectAsState()

  // Confirm calls nextClicked and cancel calls closeClick on the view model.
  DialogContent(
    state = state,
    onPrimaryClick = model::nextClicked,
    onSecondaryClick = model::closeClick,
  )
}

@Composable
fun DialogContent(
  state: TariffSelectionDialogViewModel.State,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit,
) {
  // While the tariff is still null, this returns early and nothing is drawn, not even an empty
  // dialog.
  val tariff = state.tariff ?: return

  DialogWithAnnotatedText(
    Modifier,
    text = buildAnnotatedString {
      append(Texts.getText(R.string.tariff_selection_dialog_title))
      append('\n')
      // The tariff title and the body both use the tariff's own color; parseColorOrDefault returns
      // the color to use for both.
      withStyle(
        SpanStyle(
          color = tariff.color.parseColorOrDefault(),
        ),
      ) {
        append(tariff.title)
      }

      append('\n')
      withStyle(
        SpanStyle(
          color = tariff.color.parseColorOrDefault(),
        ),
      ) {
        // The body text for a year is used only when the state marks the annual period.
        val body = if (state.isAnnualPeriod) {
          Texts.getText(R.string.tariff_selection_dialog_body_for_year)
        } else {
          Texts.getText(R.string.tariff_selection_dialog_body)
        }
        append(
          body,
        )
      }
    },
    style = DialogStyle.Positive(
      positiveText = Texts.getText(R.string.action_confirm),
      secondaryText = Texts.getText(R.string.action_cancel),
      onPrimaryButtonClick = onPrimaryClick,
      onSecondaryButtonClick = onSecondaryClick,
    ),
  ) {
    // The price line is placed in the dialog's content slot, under the annotated text.
    DialogBody(model = state)
  }
}

/** The price of the chosen tariff for the chosen period, under the dialog's text. */
@Composable
private fun DialogBody(model: TariffSelectionDialogViewModel.State) {
  val tariff = model.tariff ?: return
  // priceFor picks the price for the period in the state, so the annual flag changes both the body
  // text and the amount shown.
  Text(
    text = formatPrice(tariff.priceFor(model.isAnnualPeriod), true),
    style = MaterialTheme.typography.h4,
  )
}
