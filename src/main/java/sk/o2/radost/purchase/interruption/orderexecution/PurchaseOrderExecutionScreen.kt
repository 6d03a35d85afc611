/*
 * Draws the order-execution interruption as a processing message above two full-width buttons,
 * retry and cancel. Each button's click is forwarded to the view model.
 * PurchaseOrderExecutionScreen only wires the callbacks, while ActionButtons holds the layout and
 * never sees the view model.
 */
package sk.o2.radost.purchase.interruption.orderexecution

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.text.Texts

@Composable
fun PurchaseOrderExecutionScreen(
  model: PurchaseOrderExecutionViewModel,
) {
  ActionButtons(
    onRetry = { model.retryClicked() },
    onBack = { model.backClicked() }
  )
}

@Composable
fun ActionButtons(onRetry: () -> Unit, onBack: () -> Unit) {
  // navigationBarsPadding keeps the buttons clear of the system navigation bar. The bottom
  // ScreenPadding adds space below the last button.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .navigationBarsPadding()
      .padding(bottom = ScreenPadding)
  ) {
    // weight(1f) gives the container all the height the two buttons leave, which pushes the
    // buttons to the bottom of the column.
    ProcessingContainer(
      modifier = Modifier
        .weight(1f),
      title = Texts.getText(R.string.purchase_order_execution_title),
      message = Texts.getText(R.string.purchase_order_execution_message)
    )
    PrimaryPositiveButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = ScreenPadding),
      text = Texts.getText(R.string.purchase_order_execution_retry),
      onClick = onRetry
    )
    SecondaryPositiveButton(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = ScreenPadding, top = 10.dp, end = 10.dp),
      text = Texts.getText(R.string.common_storno),
      onClick = onBack
    )
  }
}
