/*
 * Renders the call-and-SMS dashboard tile by picking one of three card variants from the tile's
 * state. Each variant is wrapped in the shared dashboard card with the purple colour, the same
 * title and the same bottom message. The limited variant turns the tile's totals into a
 * used-of-limit units row. The missing-limit and unlimited variants show the tariff services
 * composable as the card body, and the variants otherwise differ only in their test tags.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.radost.R
import sk.o2.radost.base.theme.purple
import sk.o2.radost.settings.tariffservices.TariffServices
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.text.Texts

@Composable
fun CallAndSmsCard(modifier: Modifier = Modifier, tile: Dashboard.CallAndSmsUsageTile) {
    // The when covers all three tile states. For a limited tile the used count is derived as total
    // minus remaining, so 100 total units with 30 remaining shows 70 used.
    when (tile) {
        is Dashboard.CallAndSmsUsageTile.Limited -> CallAndSmsLimitedCard(
            modifier,
            tile.totalUnits - tile.remainingUnits,
            tile.totalUnits,
        )
        // Without a known limit no units row is drawn, and the card body falls back to the tariff
        // services list, the same as for an unlimited tile.
        Dashboard.CallAndSmsUsageTile.LimitedMissing -> CallAndSmsLimitedMissingCard(modifier)
        Dashboard.CallAndSmsUsageTile.Unlimited -> CallAndSmsUnlimitedCard(modifier)
    }
}

@Composable
fun CallAndSmsLimitedCard(
    modifier: Modifier,
    used: Long,
    limit: Long,
) = BaseDashboardCard(
    modifier = modifier.withTag("callAndSmsCardLimitedCardItemBaseDashboardCardTitle"),
    color = purple,
    title = Texts.getText(R.string.dashboard_tile_talk_and_text_title),
    softLimitReached = false,
    bottomMessage = Texts.getText(R.string.dashboard_tile_talk_and_text_description),
) {
    // Both values are non-null on this path, so the row's dash placeholders never appear for this
    // card.
    CallAndSmsUnitsRow(used, limit)
}

@Composable
fun CallAndSmsLimitedMissingCard(
    modifier: Modifier,
) = BaseDashboardCard(
    modifier = modifier.withTag("callAndSmsCardLimitedMissingCardItemBaseDashboardCardTitle"),
    color = purple,
    title = Texts.getText(R.string.dashboard_tile_talk_and_text_title),
    softLimitReached = false,
    bottomMessage = Texts.getText(R.string.dashboard_tile_talk_and_text_description),
) {
    TariffServices()
}

@Composable
fun CallAndSmsUnitsRow(used: Long?, limit: Long?) = Row(
    modifier = Modifier.withTag("callAndSmsCardUnitsRow"),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Bottom,
) {
    // Missing values are shown as "-"
    Text(
        text = used?.toString() ?: "-",
        modifier = Modifier.withTag("callAndSmsCardUnitsRowText"),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h2,
    )

    // The limit is formatted into a string resource. Because the row aligns its children at the
    // bottom, the upward 5 dp offset lifts this smaller text relative to the large used figure.
    Text(
        text = Texts.formatWithArg(
            R.string.dashboard_talk_and_text_call_and_sms_card_units_row_text,
            limit?.toString() ?: "-",
        ),
        modifier = Modifier
            .offset(y = (-5).dp)
            .withTag("callAndSmsCardUnitsRowTotalText"),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.body1.copy(
            fontWeight = FontWeight.Medium,
        ),
    )
}

@Composable
fun CallAndSmsUnlimitedCard(
    modifier: Modifier,
) = BaseDashboardCard(
    modifier = modifier.withTag("callAndSmsCardUnlimitedCardItemBaseDashboardCardTitle"),
    color = purple,
    title = Texts.getText(R.string.dashboard_tile_talk_and_text_title),
    softLimitReached = false,
    bottomMessage = Texts.getText(R.string.dashboard_tile_talk_and_text_description),
) {
    TariffServices()
}
