/*
 * Renders the tariff change dialog from the view model's state. TariffChangeDialogScreen collects
 * the state flow and hands its selection info and processing flag to TariffSelectionContent, which
 * picks one of three dialogs by the kind of info. A selectable tariff gets a confirm dialog with
 * the tariff's picture, its name and billing period in the tariff's color, and a primary button
 * that can show processing. A disabled change shows how many cycles remain, and a debt block shows
 * the given message. Confirm calls continueClick with the selection type, and each storno button
 * calls closeClick.
 */
package sk.o2.radost.settings.tariffchange.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.textResource
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithAnnotatedText
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.theme.parseColorOrDefault
import sk.o2.radost.shared.R as RadostSharedR
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod
import sk.o2.text.Texts

@Composable
fun TariffChangeDialogScreen(model: TariffChangeDialogViewModel) {
    // collectAsState recomposes this screen on every new state emission, so the dialog follows the
    // view model's current selection info and processing flag.
    val state by model.state.collectAsState()
    TariffSelectionContent(
        tariffSelectionInfo = state.tariffSelectionInfo,
        isProcessing = state.isGlobalProcessing,
        onTariffSelected = model::continueClick,
        onClose = model::closeClick
    )
}

@Composable
fun TariffSelectionContent(
    tariffSelectionInfo: TariffSelectionInfo?,
    isProcessing: Boolean,
    onTariffSelected: (TariffSelectionInfo.Selection.Type) -> Unit,
    onClose: () -> Unit
) {
    // Nothing is shown until the selection info is available
    if (tariffSelectionInfo == null) return
    when (tariffSelectionInfo) {
        is TariffSelectionInfo.Selection -> SelectionDialog(
            tariff = tariffSelectionInfo.tariff,
            data = tariffSelectionInfo.data,
            isProcessing = isProcessing,
            onPrimaryClick = remember(tariffSelectionInfo, onTariffSelected) { { onTariffSelected(tariffSelectionInfo.type) } },
            onSecondaryClick = onClose
        )
        is TariffSelectionInfo.Disabled -> ChangeCountDialog(tariffSelectionInfo.remainingCycles, onClose)
        is TariffSelectionInfo.BlockedByDebt -> BlockedByDebtDialog(tariffSelectionInfo.message, onClose)
    }
}

@Composable
fun SelectionDialog(
    tariff: RadostTariff,
    data: SelectionDialogData,
    isProcessing: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    DialogWithAnnotatedText(
        text = buildAnnotatedString {
            // The intro text, the tariff name and the period each sit on their own line, because
            // appendLine separates them.
            append(Texts.getText(RadostSharedR.string.dialog_selection_text1))
            appendLine()
            // The name and the period are both drawn in the tariff's own color, parsed from
            // tariff.color.
            withStyle(SpanStyle(color = tariff.color.parseColorOrDefault())) {
                append(data.tariffName)
            }
            appendLine()
            withStyle(SpanStyle(color = tariff.color.parseColorOrDefault())) {
                append(
                    when (data.timePeriod) {
                        TimePeriod.MONTH -> Texts.getText(RadostSharedR.string.dialog_selection_monthly)
                        TimePeriod.YEAR -> Texts.getText(RadostSharedR.string.dialog_selection_yearly)
                    }
                )
            }
        },
        style = DialogStyle.Positive(
            positiveText = data.buttonTitle,
            secondaryText = Texts.getText(RadostSharedR.string.common_storno),
            isPrimaryButtonProcessing = isProcessing,
            onPrimaryButtonClick = onPrimaryClick,
            onSecondaryButtonClick = onSecondaryClick
        )
    ) {
        // The tariff picture is centered in a fixed 120 dp square and inset by 12 dp, and the
        // tariff title serves as its content description.
        Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
            Image(painterResource(tariffImage(tariff)), tariff.title, modifier = Modifier.padding(12.dp))
        }
    }
}

@Composable
fun ChangeCountDialog(count: Int, onClick: () -> Unit) {
    // The wording is picked by count: 1 uses the one-time string, 2 to 4 the two-times string, and
    // anything else (0, negatives, 5 and up) the x-times string. For example, 3 gives the second
    // string and 7 the third, and each string receives the number as text.
    val countText = when {
        count == 1 -> textResource(RadostSharedR.string.change_limit_dialog_num_changes_1_time_left, count.toString())
        count in 2..4 -> textResource(RadostSharedR.string.change_limit_dialog_num_changes_2_times_left, count.toString())
        else -> textResource(RadostSharedR.string.change_limit_dialog_num_changes_x_times_left, count.toString())
    }

    // White rectangular background, with a single storno button that calls onClick, which is the
    // close action here.
    DialogWithText(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
        text = Texts.getText(RadostSharedR.string.dialog_selection_title),
        style = DialogStyle.Informational(Texts.getText(RadostSharedR.string.common_storno), onClick),
        content = { Text(countText) }
    )
}

@Composable
fun BlockedByDebtDialog(message: String, onClick: () -> Unit) {
    // Negative style with only the primary storno button; the secondary text and action are null,
    // and the body is the message carried by the debt info.
    DialogWithText(
        text = Texts.getText(RadostSharedR.string.dialog_selection_title),
        style = DialogStyle.Negative(negativeText = Texts.getText(RadostSharedR.string.common_storno), secondaryText = null, onPrimaryButtonClick = onClick, onSecondaryButtonClick = null),
        content = { Text(message) }
    )
}

/** The tariff's picture, the same one the tariff change list shows. */
private fun tariffImage(tariff: RadostTariff): Int =
    when (tariff) {
        is RadostTariff.Data -> RadostSharedR.drawable.img_tariff_data
        is RadostTariff.Max -> RadostSharedR.drawable.img_tariff_max
        is RadostTariff.Mid -> RadostSharedR.drawable.img_tariff_mid
        is RadostTariff.Min, is RadostTariff.Trial -> RadostSharedR.drawable.img_tariff_min
    }
