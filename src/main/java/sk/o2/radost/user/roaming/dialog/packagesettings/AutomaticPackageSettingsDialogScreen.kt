/*
 * Renders the automatic package settings sheet from the view model's state flow. It shows a text
 * dialog headed by the short name, one bordered card per service option and a close button.
 * Picking an option first dismisses the dialog. It then passes the service, options group and item
 * IDs to the controller's target controller, cast to the Listener.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.text.Texts

@Composable
fun AutomaticPackageSettingsDialogScreen(
  model: AutomaticPackageSettingsDialogViewModel,
) {
  val state by model.state.collectAsState()
  ScreenBody(
    state = state,
    onOptionSelected = { optionsId, optionId ->
      model.controller.dismissDialog()
      (model.controller.targetController as AutomaticPackageSettingsDialogController.Listener?)
        ?.onOptionSelected(model.serviceId, optionsId, optionId)
    },
    onDismiss = { model.controller.dismissDialog() },
  )
}

/**
 * Draws one option as a full-width surface-colored card with a 1dp pale red border and 12dp
 * corners; OptionItemRowContent supplies the row content and click handling.
 */
@Composable
fun optionItem(
  item: RoamingServiceOptions.OptionItem,
  selected: Boolean,
  onOptionClick: () -> Unit,
) {
  val getBorder = paleRed
  val shape = RoundedCornerShape(size = 12.dp)

  Card(
    modifier = Modifier.fillMaxWidth(),
    border = BorderStroke(width = 1.dp, color = getBorder),
    backgroundColor = MaterialTheme.colors.surface,
    shape = shape,
  ) {
    OptionItemRowContent(option = item, selected = selected, onClick = onOptionClick)
  }
}

@Composable
private fun ScreenBody(
  state: AutomaticPackageSettingsDialogViewModel.State,
  onOptionSelected: (ServiceOptionsId, ServiceOptionItemId) -> Unit,
  onDismiss: () -> Unit,
) {
  DialogWithText(
    text = state.shortName,
    style = DialogStyle.Informational(
      secondaryText = Texts.getText(R.string.common_close),
      onSecondaryButtonClick = onDismiss,
    ),
  ) {
    // Options are null in the initial state, so nothing is drawn. An item shows as selected when
    // its id equals selectedOptionId.
    val options = state.serviceOptions
    options?.items?.forEach { item ->
      optionItem(item, options.selectedOptionId == item.id) { onOptionSelected(options.id, item.id) }
    }
  }
}
