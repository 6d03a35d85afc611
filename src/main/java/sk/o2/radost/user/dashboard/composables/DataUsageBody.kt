/*
 * Renders the dashboard's data-usage section in Compose. A list of usage tiles becomes nothing, a
 * single tile, or a horizontal pager of tiles with a page indicator. Each tile variant goes to its
 * own item composable, which shows a title, the formatted amount through UnitsOdometer and,
 * depending on the variant, a progress bar, a reset card, an EU usage tile or a renewal button.
 * Byte counts go through DataSizeFormatter, and progress travels as a 0–100 percentage into
 * AnimatedProgressIndicator. The renewal callback is passed from the list down to the Zone 2 item,
 * and the only remembered state is the pager and animation state Compose keeps.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.formatter.DataSizeFormatter
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.HorizontalIndicator
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.theme.getCaptionTextStyle
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.getHugeTextStyle
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.overlayLight
import sk.o2.radost.base.theme.paleGrey
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.user.dashboard.Dashboard
import androidx.compose.ui.unit.sp
import sk.o2.compose.composables.textResource
import sk.o2.text.Texts

@Composable
fun DataUsageTiles(list: List<Dashboard.DataUsageTile>, onRenewZone2Click: () -> Unit = {}) {
    // An empty list emits nothing, and one tile is drawn directly without a pager or indicator.
    // Only two or more tiles get the swipeable pager.
    when (list.size) {
        0 -> {}
        1 -> DataUsageTile(tile = list.first(), onRenewZone2Click = onRenewZone2Click)
        else -> {
            // The page count is read from the list size, and this one state object is shared by
            // the pager and the indicator below, so the indicator follows the swipe.
            val pagerState = rememberPagerState { list.size }

            HorizontalPager(
                state = pagerState
            ) {
                // The lambda's argument is the page index, from zero to list.size minus one, so
                // each page shows the tile at that position.
                DataUsageTile(tile = list[it], onRenewZone2Click = onRenewZone2Click)
            }

            // The box sits below the pager in the caller's layout and only hosts the indicator,
            // which is centred at its bottom with 20dp of space above.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .withTag("dataUsageBodyHorizontalPagerBox")
            ) {
                HorizontalIndicator(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.BottomCenter)
                        .withTag("dataUsageBodyHorizontalPagerIndicator"),
                    pagerState = pagerState,
                    activeColor = MaterialTheme.colors.primary,
                    inactiveColor = overlayLight
                )
            }
        }
    }
}

/**
 * The modifier is applied only to the main item, never to the EU usage tile, which gets its own
 * horizontal content padding instead.
 */
@Composable
fun DataUsageTile(
    modifier: Modifier = Modifier,
    tile: Dashboard.DataUsageTile,
    onRenewZone2Click: () -> Unit = {},
) {
    // Limited and UnlimitedNotice tiles stack their item with an EU usage tile in a spaced column,
    // while UnlimitedUtilization and Zone2Roaming show their item alone.
    when (tile) {
        is Dashboard.DataUsageTile.Limited -> Column(verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
            LimitedDataUsageItem(
                modifier = modifier,
                used = tile.totalBytes - tile.remainingBytes,
                limit = tile.totalBytes,
                resets = tile.resets
            )
            EuUsageTile(modifier = Modifier.padding(horizontal = contentPadding), tile = tile.euUsage)
        }
        is Dashboard.DataUsageTile.UnlimitedNotice -> Column(verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
            UnlimitedNoticeItem(
                modifier = modifier,
                resets = tile.resets
            )
            EuUsageTile(modifier = Modifier.padding(horizontal = contentPadding), tile = tile.euUsage)
        }
        is Dashboard.DataUsageTile.UnlimitedUtilization -> {
            UnlimitedUtilizationItem(
                modifier = modifier,
                used = tile.utilizedBytes
            )
        }
        is Dashboard.DataUsageTile.Zone2Roaming -> {
            // isWeekly is fixed to false here, so Zone 2 tiles on the dashboard always get the
            // monthly limit title. resetTimestamp may be null, and the item handles that case.
            Zone2RoamingItem(
                modifier = modifier,
                isWeekly = false,
                used = tile.totalBytes - tile.remainingBytes,
                limit = tile.totalBytes,
                resetDate = tile.resetTimestamp,
                processing = tile.processing,
                showRenewalButton = tile.showRenewalButton,
                onRenewClick = onRenewZone2Click,
            )
        }
    }
}

@Composable
fun LimitedDataUsageItem(
    modifier: Modifier,
    used: Long,
    limit: Long,
    resets: Dashboard.Resets
) {
    // Lays out a title, the used-of-limit row, an optional reset card and the progress bar, top to
    // bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding)
            .withTag("dataUsageBodyLimitedItemColumn"),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Texts.getText(R.string.title_used).uppercase(),
            modifier = Modifier
                .withTag("dataUsageBodyLimitedItemTitleText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.subtitle1
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The used amount is split into value and unit for the large odometer text, while the
            // limit is shown whole as a string after a slash.
            val usedFormatted = DataSizeFormatter.format(used)
            UnitsOdometer(usedFormatted.value, usedFormatted.unit)
            // The 14dp upward offset matches the units text inside UnitsOdometer, so the limit
            // lines up with the unit rather than with the row's vertical centre.
            Text(
                text = " / " + DataSizeFormatter.format(limit).toString(),
                modifier = Modifier
                    .offset(y = (-14).dp)
                    .withTag("dataUsageBodyLimitedItemText"),
                color = withContentAlpha(LocalContentColor.current),
                style = MaterialTheme.typography.body1,
            )
        }

        // The reset card appears only when the data were reset in this period. The other Resets
        // case adds nothing.
        if (resets is Dashboard.Resets.WasReset) {
            ResetCard(resets)
        }

        // The division is done on Long values before converting, so the result is truncated to a
        // whole percent. For example, 1 of 3 bytes gives 100 / 3 = 33f. A limit of zero or less
        // gives 0f instead of dividing by zero.
        val percentage = if (limit > 0) (100 * used / limit).toFloat() else 0f
        AnimatedProgressIndicator(percentage)
    }
}

@Composable
fun UnlimitedUtilizationItem(modifier: Modifier, used: Long) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding)
            .withTag("dataUsageBodyUnlimitedUtilizationItemColumn"),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Texts.getText(R.string.title_utilization).uppercase(),
            modifier = Modifier
                .withTag("dataUsageBodyUnlimitedUtilizationItemTitleText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.subtitle1
        )

        val usedFormatted = DataSizeFormatter.format(used)
        UnitsOdometer(usedFormatted.value, usedFormatted.unit)

        Text(
            text = Texts.getText(R.string.description_unlimited_service),
            modifier = Modifier
                .withTag("dataUsageBodyUnlimitedUtilizationItemText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun Zone2RoamingItem(
    modifier: Modifier,
    isWeekly: Boolean,
    used: Long,
    limit: Long,
    resetDate: Long?,
    processing: Boolean = false,
    showRenewalButton: Boolean = false,
    onRenewClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = contentPadding)
            .withTag("dataUsageBodyZone2RoamingItemColumn"),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = Texts.getText(if (isWeekly) R.string.zone2_weekly_limit else R.string.zone2_monthly_limit)
                .uppercase(),
            modifier = Modifier
                .withTag("dataUsageBodyZone2RoamingItemTitleText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.subtitle1
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val usedFormatted = DataSizeFormatter.format(used)
            UnitsOdometer(usedFormatted.value, usedFormatted.unit)
            Text(
                text = " / " + DataSizeFormatter.format(limit).toString(),
                modifier = Modifier
                    .offset(y = (-14).dp)
                    .withTag("dataUsageBodyZone2RoamingItemRowText"),
                color = withContentAlpha(LocalContentColor.current),
                style = MaterialTheme.typography.body1
            )
        }

        // When resetDate is null, the resets-on line is still shown, but with no date filled into
        // it.
        val resetDateFormatted = resetDate?.let { formatDayMonth(7, it) } ?: ""
        // HtmlText is used because the formatted resource string may carry markup around the
        // inserted date.
        HtmlText(
            text = Texts.formatWithArg(R.string.zone2_limit_resets_on, resetDateFormatted),
            modifier = Modifier
                .withTag("dataUsageBodyZone2RoamingItemText"),
            color = withContentAlpha(LocalContentColor.current),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        // The renewal button takes the bar's place; while the renewal runs it shows the processing
        // label and takes no taps.
        if (showRenewalButton) {
            ProcessingAwareFilledButton(
                modifier = Modifier.fillMaxWidth().withTag("dataUsageBodyZone2RoamingItemRenewalButton"),
                text = Texts.getText(R.string.general_renew_button),
                newState = Texts.getText(R.string.general_processing),
                processing = processing,
                onClick = onRenewClick,
            )
        } else {
            // This uses the same truncating whole-percent calculation and zero-limit guard as the
            // limited item, and it runs only when the renewal button is hidden.
            val percentage = if (limit > 0) (100 * used / limit).toFloat() else 0f
            AnimatedProgressIndicator(percentage)
        }
    }
}

/**
 * Takes a percentage on a 0–100 scale and divides it by 100 for the indicator, so 70f becomes 0.7.
 * animateFloatAsState starts at the first target without animating and then animates from the
 * current value whenever the percentage changes.
 */
@Composable
fun AnimatedProgressIndicator(percentage: Float) {
    val animatedProgress by animateFloatAsState(
        targetValue = percentage / 100f
    )

    // The bar is 10dp high and clipped with a 5dp corner radius, which is half its height, so both
    // ends are fully rounded. The top padding is applied before the clip, so it stays outside the
    // rounded shape.
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = Modifier
            .padding(top = contentPadding)
            .height(10.dp)
            .clip(RoundedCornerShape(5.dp))
            .fillMaxWidth()
            .withTag("dataUsageBodyAnimatedLinearProgressIndicator"),
        color = MaterialTheme.colors.primary,
        backgroundColor = paleGrey
    )
}

@Composable
fun UnitsOdometer(amount: String, units: String) {
    // Merging descendants makes accessibility services read the amount and unit as one phrase
    // built from both strings, instead of as two separate texts.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {
            contentDescription = "$amount $units"
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = amount,
            modifier = Modifier
                .withTag("dataUsageBodyUnitsOdometerAmountText"),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.getHugeTextStyle()
        )

        // The unit is set smaller than the amount and raised by 14dp with 6dp of space before it.
        // The limit texts in the item rows reuse the same offset.
        Text(
            text = units,
            modifier = Modifier
                .offset(y = (-14).dp)
                .padding(start = 6.dp)
                .withTag("dataUsageBodyUnitsOdometerUnitsText"),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
fun UnlimitedNoticeItem(modifier: Modifier, resets: Dashboard.Resets) {
    // A Box is used so the text column, the centred rocket image and the bottom-aligned reset card
    // overlap. Children are drawn in order, so the reset card lies above the image.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding)
                .withTag("dataUsageBodyUnlimitedNoticeItemColumn"),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = Texts.getText(R.string.title_unlimited).uppercase(),
                modifier = Modifier
                    .withTag("dataUsageBodyUnlimitedNoticeItemTitleText"),
                color = withContentAlpha(LocalContentColor.current),
                style = MaterialTheme.typography.subtitle1
            )

            Text(
                text = Texts.getText(R.string.description_usage),
                modifier = Modifier
                    .withTag("dataUsageBodyUnlimitedNoticeItemSubtitleText"),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.getCaptionTextStyle()
            )
        }

        // The image has a null content description, so accessibility services skip it. The 48dp
        // top padding pushes it below the title and subtitle.
        Image(
            painter = painterResource(R.drawable.rocket_backdrop),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 48.dp)
                .align(Alignment.Center)
                .withTag("dataUsageBodyUnlimitedNoticeItemImage")
        )

        // As in the limited item, the reset card appears only for WasReset, but here it is pinned
        // to the bottom centre of the box.
        if (resets is Dashboard.Resets.WasReset) {
            ResetCard(resets, Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun ResetCard(reset: Dashboard.Resets.WasReset, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so alignment from the notice item applies before the
    // card's own 2dp vertical padding and test tag.
    Card(
        modifier = modifier
            .padding(vertical = 2.dp)
            .withTag("dataUsageBodyResetCard"),
        backgroundColor = MaterialTheme.colors.yellowColor
    ) {
        ResetCardText(reset)
    }
}

/** How many times the data were renewed in this period. */
@Composable
private fun ResetCardText(reset: Dashboard.Resets.WasReset) {
    // The reset count is converted to text and inserted into the resource string. The font size is
    // fixed at 13sp, overriding the size from the body2 style.
    Text(
        text = textResource(R.string.dashboard_data_reset_count, reset.count.toString()),
        modifier = Modifier.padding(cardPadding).withTag("dataUsageBodyResetCardText"),
        style = MaterialTheme.typography.body2,
        fontSize = 13.sp,
    )
}
