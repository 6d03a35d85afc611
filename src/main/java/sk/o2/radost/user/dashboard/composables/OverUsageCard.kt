/*
 * Renders the over-usage dashboard card in one of three variants, each with the same title and
 * with the amount shown through PriceText. TileByType picks the variant from the
 * Dashboard.OverUsageTile type and forwards its amount. Each variant then passes a background
 * color, a message and the price slot to BaseDashboardCard. Every card and text gets its own test
 * tag, so UI tests can tell the variants apart.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.redColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.text.Texts

/**
 * The None variant uses dark blue and a single message line, with no action text, unlike the other
 * two variants.
 */
@Composable
fun NoneTile(modifier: Modifier, usage: Double) {
    BaseDashboardCard(
        modifier.withTag("overUsageCardNoneTileBaseDashboardCard"),
        MaterialTheme.colors.darkBlueColor,
        Texts.getText(R.string.dashboard_over_usage_title),
        true,
        Texts.getText(R.string.dashboard_over_usage_none_message),
        { PriceText(usage) }
    )
}

@Composable
fun PriceText(usage: Double) {
    val price = PriceFormatter.formatPrice(usage, true)

    // Top alignment plus the 8dp downward offset on the currency sign places the smaller bold sign
    // below the top edge of the large h2 amount, 4dp to its right.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Both texts use LocalContentColor, so their color follows the content color that the
        // surrounding card provides.
        Text(
            price.amount,
            modifier = Modifier.withTag("overUsageCardAmountText"),
            color = LocalContentColor.current,
            style = MaterialTheme.typography.h2
        )
        Text(
            "€",
            modifier = Modifier
                .offset(y = 8.dp)
                .withTag("overUsageCardCurrencyText"),
            color = LocalContentColor.current,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
internal fun TileByType(modifier: Modifier = Modifier, tile: Dashboard.OverUsageTile) {
    when (tile) {
        is Dashboard.OverUsageTile.Problem -> ProblemTile(modifier = modifier, usage = tile.amount)
        is Dashboard.OverUsageTile.Warning -> WarningTile(modifier = modifier, usage = tile.amount)
        is Dashboard.OverUsageTile.None -> NoneTile(modifier = modifier, usage = tile.amount)
    }
}

@Composable
fun ProblemTile(modifier: Modifier, usage: Double) {
    // The raw string passes through trimIndent, which drops its blank first and last lines and the
    // common indent. This leaves the message and the action text separated by a single newline.
    BaseDashboardCard(
        modifier.withTag("overUsageCardProblemTileBaseDashboardCard"),
        MaterialTheme.colors.redColor,
        Texts.getText(R.string.dashboard_over_usage_title),
        true,
        """
        ${Texts.getText(R.string.dashboard_over_usage_problem_message)}
        ${Texts.getText(R.string.dashboard_over_usage_problem_action)}
        """.trimIndent(),
        { PriceText(usage) }
    )
}

@Composable
fun WarningTile(modifier: Modifier, usage: Double) {
    BaseDashboardCard(
        modifier.withTag("overUsageCardWarningTileBaseDashboardCard"),
        MaterialTheme.colors.yellowColor,
        Texts.getText(R.string.dashboard_over_usage_title),
        true,
        """
        ${Texts.getText(R.string.dashboard_over_usage_warning_message)}
        ${Texts.getText(R.string.dashboard_over_usage_warning_action)}
        """.trimIndent(),
        { PriceText(usage) }
    )
}
