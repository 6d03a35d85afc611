/*
 * Renders the EU roaming data tile. EuUsageTile turns a Dashboard.EuUsage state into a formatted
 * data size and a message, then wraps EuUsageBody in a red-bordered surface card. EuUsageBody lays
 * out the size as an odometer beside a Europe picture and puts the HTML message beneath it. The
 * None state returns before any card is drawn, so the tile simply disappears.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.formatter.DataSize
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.BASE_PADDING_0
import sk.o2.radost.base.theme.BASE_PADDING_2
import sk.o2.radost.base.theme.paleRed
import sk.o2.formatter.DataSizeFormatter
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.text.Texts

@Composable
fun EuUsageBody(
    modifier: Modifier,
    size: DataSize,
    text: String,
    color: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BASE_PADDING_0),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Value and unit are passed separately, so the odometer shows whatever unit
            // DataSizeFormatter picked for the byte count.
            UnitsOdometer(
                amount = size.value,
                units = size.unit
            )
            Image(
                modifier = Modifier.withTag("euUsageImage"),
                painter = painterResource(R.drawable.europe),
                contentDescription = null,
            )
        }
        // The message is rendered as HTML, so markup in the string resources is drawn rather than
        // shown as text, in the caller's color and the caption style.
        HtmlText(
            modifier = Modifier
                .padding(start = BASE_PADDING_2, top = 16.dp, end = BASE_PADDING_2, bottom = BASE_PADDING_2)
                .withTag("euUsageBodyText"),
            text = text,
            color = color,
            style = MaterialTheme.typography.getCaptionTextStyle()
        )
    }
}

@Composable
fun EuUsageTile(
    modifier: Modifier = Modifier,
    tile: Dashboard.EuUsage,
) {
    // What is left of the EU allowance, or that it is used up; no EU allowance draws nothing.
    val (size, text) = when (tile) {
        Dashboard.EuUsage.None -> return
        is Dashboard.EuUsage.WithinLimit -> DataSizeFormatter.format(tile.remainingEUBytes).let {
            // The same formatted size feeds both the odometer and, through its toString(), the
            // sentence, so the two always match.
            it to Texts.formatWithArg(R.string.dashboard_data_usage_detail_tile_within_limit_text, it.toString())
        }
        // Over the limit, the odometer shows a zero formatted size next to the over-limit message.
        Dashboard.EuUsage.OverLimit ->
            DataSizeFormatter.format(0L) to Texts.getText(R.string.dashboard_data_usage_detail_tile_over_limit_text)
    }
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, paleRed),
    ) {
       // onSurface keeps the text readable on the card's surface background.
       EuUsageBody(
           modifier = Modifier,
           size = size,
           text = text,
           color = MaterialTheme.colors.onSurface
       )
    }
}
