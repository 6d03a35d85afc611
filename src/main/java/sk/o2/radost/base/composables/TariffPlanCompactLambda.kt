/*
 * Renders the compact tariff summary in one of two layouts, chosen by which public constructor
 * built the instance. Both constructors feed the same subtitle, tariff id, click handler and
 * SMS/MMS text into a private constructor with a mode flag. The invoke function branches on that
 * flag.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sk.o2.compose.composables.withTag
import sk.o2.text.Texts

/**
 * Mode 0 lays out two content rows in a column, and any other mode delegates everything to
 * TariffPlanRows.
 */
public class TariffPlanCompactLambda private constructor(
    private val mode: Int,
    private val subtitle: String,
    private val tariffId: Long,
    private val onClick: () -> Unit,
    private val smsMmsText: String,
) : @Composable Function0<Unit> {
  /**
   * Sets mode 1, so invoke hands all four values to TariffPlanRows.
   */
  public constructor(
      subtitle: String,
      tariffId: Long,
      onClick: () -> Unit,
      smsMmsText: String,
      unused: Int
  ) : this(1, subtitle, tariffId, onClick, smsMmsText)

  /**
   * Sets mode 0, the two-row column, and differs from the other constructor only in parameter
   * order and arity.
   */
  public constructor(
      subtitle: String,
      onClick: () -> Unit,
      tariffId: Long,
      smsMmsText: String
  ) : this(0, subtitle, tariffId, onClick, smsMmsText)

  @Composable
  override fun invoke() {
    when (mode) {
      0 -> Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .withTag("tariffPlanCompactContentColumn"),
        verticalArrangement = Arrangement.spacedBy(5.dp)
      ) {
        // The data row is the only one given onClick as its info action.
        TariffPlanContentRow(
          modifier = Modifier.withTag("tariffPlanCompactContentRowData"),
          title = Texts.getText(R.string.dataTail),
          isMonthlyFee = false,
          subtitle = subtitle,
          onInfoClick = onClick,
          tariffId = tariffId
        )
        // Passing null as onInfoClick leaves this row without an info action, while it still shows
        // smsMmsText.
        TariffPlanContentRow(
          modifier = Modifier.withTag("tariffPlanCompactContentRowMinSMSMMS"),
          title = Texts.getText(R.string.minSmsMms),
          isMonthlyFee = false,
          subtitle = smsMmsText,
          onInfoClick = null,
          tariffId = tariffId
        )
      }
      else -> TariffPlanRows(subtitle = subtitle, tariffId = tariffId, onClick = onClick,
          smsMmsText = smsMmsText)
    }
  }
}
