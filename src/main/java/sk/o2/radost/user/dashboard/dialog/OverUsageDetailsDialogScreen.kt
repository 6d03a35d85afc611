/*
 * Draws the over-usage details sheet from a single view-model State and holds no state of its own.
 * The screen entry point collects the model's state and hands each new State, with the pay and
 * close callbacks, to a rounded Surface whose colour follows the state's level. Inside it, a
 * Column stacks a Section header above a body. The header carries the title from the message, the
 * formatted amount between two images and a footer chosen by level. The body carries the
 * per-category details, the pay button and a second button styled per level. Each when on the
 * level lists all three levels, so a new level needs a case in every one of them.
 */
package sk.o2.radost.user.dashboard.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.Section
import sk.o2.compose.composables.withTag
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.base.composables.AccentBorderedButton
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.PrimaryBorderedButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.getHugeTextStyle
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.noticeTopSpacing
import sk.o2.radost.base.theme.redColor
import sk.o2.radost.base.theme.verticalSpacing
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.text.Texts

/**
 * Paints the theme's surface colour across its whole area on top of whatever Surface holds it.
 * Because background comes before padding in the modifier chain, the padding sits inside the
 * painted area rather than leaving a strip of the surface colour beneath showing. The header goes
 * into a Section titled by state.message, and the body follows below it.
 */
@Composable
fun OverUsageDetailsDialogContent(
    state: OverUsageDetailsDialogViewModel.State,
    onPayClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
            .padding(horizontal = horizontalPadding, vertical = verticalSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Section(
                title = state.message,
                content = { OverUsageDetailsDialogHeader(state) }
            )
            OverUsageDetailsDialogBody(
                state = state,
                onPayClick = onPayClick,
                onRetryClick = onRetryClick
            )
        }
    )
}

/**
 * The Box stacks its two children at the top start corner. The image Row is drawn after the text
 * Column, so the images lie over the column's edges instead of taking room beside it.
 */
@Composable
private fun OverUsageDetailsDialogHeader(state: OverUsageDetailsDialogViewModel.State) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
                .withTag("overUsageDetailsDialogScreenHeaderColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Text(
                    modifier = Modifier.withTag("overUsageDetailsDialogScreenHeaderText"),
                    text = Texts.getText(R.string.over_usage_details_dialog_screen_header_label),
                    style = MaterialTheme.typography.h3,
                    color = MaterialTheme.colors.onSurface
                )
                OverUsageAmount(state.amount)
                Text(
                    modifier = Modifier
                        .padding(top = noticeTopSpacing)
                        .withTag("overUsageDetailsDialogScreenHeaderNoticeText"),
                    text = Texts.getText(R.string.over_usage_details_dialog_screen_header_message_label),
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.onSurface
                )
                val footerLabelRes = when (state.level) {
                    // The footer text is picked per level, so a PROBLEM state gets the alert
                    // footer and a WARNING state the secondary warning footer. The label, amount
                    // and notice above it are the same for every level.
                    Dashboard.OverUsageTile.Level.NORMAL ->
                        R.string.over_usage_details_dialog_screen_footer_warning
                    Dashboard.OverUsageTile.Level.WARNING ->
                        R.string.over_usage_details_dialog_screen_header_secondary_warning_footer_label
                    Dashboard.OverUsageTile.Level.PROBLEM ->
                        R.string.over_usage_details_dialog_screen_footer_alert
                }
                Text(
                    modifier = Modifier
                        .padding(top = noticeTopSpacing)
                        .withTag("overUsageDetailsDialogScreenHeaderFooterText"),
                    text = Texts.getText(footerLabelRes),
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.onSurface
                )
            }
        )
        // SpaceBetween pushes the two images to the left and right edges of the full-width row.
        // The 20dp offset only moves where each image is drawn, so the row's measured height and
        // the column's layout are unchanged.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .withTag("overUsageDetailsDialogScreenHeaderImagesRow"),
            horizontalArrangement = Arrangement.SpaceBetween,
            content = {
                Image(
                    modifier = Modifier
                        .offset(y = 20.dp)
                        .withTag("overUsageDetailsDialogScreenHeaderLeftImage"),
                    painter = painterResource(id = R.drawable.overusage_dialog_image_left),
                    contentDescription = null
                )
                Image(
                    modifier = Modifier
                        .offset(y = 20.dp)
                        .withTag("overUsageDetailsDialogScreenHeaderRightImage"),
                    painter = painterResource(id = R.drawable.overusage_dialog_image_right),
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
private fun OverUsageAmount(amount: Double) {
    // Only the numeric part of the formatted price is shown (",00" of whole amounts dropped). The
    // euro symbol is drawn as a separate, smaller Text.
    val price = PriceFormatter.formatPrice(amount, skipLeadingZeros = true)
    // The row aligns both texts to the top with a 4dp gap between them. The currency sign is then
    // shifted 20dp down, so the small symbol sits lower beside the tall number rather than level
    // with its top.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
        content = {
            Text(
                modifier = Modifier.withTag("overUsageDetailsDialogScreenOverUsageAmountText"),
                text = price.amount,
                style = MaterialTheme.typography.getHugeTextStyle(),
                color = MaterialTheme.colors.onSurface
            )
            Text(
                modifier = Modifier
                    .offset(y = 20.dp)
                    .withTag("overUsageDetailsDialogScreenOverUsageCurrencyText"),
                text = "\u20ac",
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colors.onSurface
            )
        }
    )
}

/**
 * Lists the fetched details, if any, then a pay button and a second button that calls
 * onRetryClick. The second button's style differs by level: secondary positive for NORMAL, accent
 * bordered for WARNING and primary bordered for PROBLEM.
 */
@Composable
private fun OverUsageDetailsDialogBody(
    state: OverUsageDetailsDialogViewModel.State,
    onPayClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // One full-width Modifier is shared by the column and the second buttons. Compose modifiers
    // are immutable, so adding top padding or a tag returns a new chain and leaves this value
    // unpadded for the other uses.
    val fillMaxWidth = Modifier.fillMaxWidth()
    Column(
        modifier = fillMaxWidth.padding(top = verticalSpacing),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.Start,
        content = {
            // The charges above the tariff, by category, once they are fetched; their rows draw in
            // the content colour, which is the sheet's text colour here as for its other texts.
            state.details?.let {
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface) { OverUsageDetailsBodyContent(it) }
            }
            when (state.level) {
                // In every level the pay button sits in AnimatedVisibility keyed on amount > 0. A
                // change of amount across zero animates it in or out, and at zero or below it is
                // hidden so the second button moves up.
                Dashboard.OverUsageTile.Level.NORMAL -> {
                    AnimatedVisibility(
                        visible = state.amount > 0,
                        content = { OverUsageDetailsPayButton(state, onPayClick) }
                    )
                    SecondaryPositiveButton(
                        modifier = fillMaxWidth,
                        text = Texts.getText(R.string.retry_button_label),
                        onClick = onRetryClick
                    )
                }
                Dashboard.OverUsageTile.Level.WARNING -> {
                    AnimatedVisibility(
                        visible = state.amount > 0,
                        content = { OverUsageDetailsPayButton(state, onPayClick) }
                    )
                    // Of the three second buttons, only the WARNING one carries a test tag.
                    AccentBorderedButton(
                        modifier = fillMaxWidth
                            .withTag("overUsageDetailsDialogScreenBodySecondaryWarningButton"),
                        text = Texts.getText(R.string.retry_button_label),
                        onClick = onRetryClick
                    )
                }
                Dashboard.OverUsageTile.Level.PROBLEM -> {
                    AnimatedVisibility(
                        visible = state.amount > 0,
                        content = { OverUsageDetailsPayButton(state, onPayClick) }
                    )
                    PrimaryBorderedButton(
                        modifier = fillMaxWidth,
                        text = Texts.getText(R.string.retry_button_label),
                        onClick = onRetryClick
                    )
                }
            }
        }
    )
}

/**
 * Reading value from collectAsState makes this function recompose on each new state emission and
 * pass the fresh State down. The pay button calls the model's payClick, and the second button
 * calls its closeClick.
 */
@Composable
fun OverUsageDetailsDialogScreen(model: OverUsageDetailsDialogViewModel) {
    val state = model.state.collectAsState().value
    OverUsageDetailsDialogSurface(
        state = state,
        onPayClick = model::payClick,
        onRetryClick = model::closeClick
    )
}

/**
 * Can be called with a State and callbacks directly, without a view model. Only the top corners
 * are rounded, 20dp each, and the level picks the colour: dark blue for NORMAL, yellow for WARNING
 * and red for PROBLEM.
 */
@Composable
fun OverUsageDetailsDialogSurface(
    state: OverUsageDetailsDialogViewModel.State,
    onPayClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        color = when (state.level) {
            Dashboard.OverUsageTile.Level.NORMAL -> MaterialTheme.colors.darkBlueColor
            Dashboard.OverUsageTile.Level.WARNING -> MaterialTheme.colors.yellowColor
            Dashboard.OverUsageTile.Level.PROBLEM -> MaterialTheme.colors.redColor
        }
    ) {
        OverUsageDetailsDialogContent(
            state = state,
            onPayClick = onPayClick,
            onRetryClick = onRetryClick
        )
    }
}

/**
 * The pay button of each level: the spinner shows while this sheet's payment or a global operation
 * runs; its label colour tells the level apart.
 */
@Composable
private fun OverUsageDetailsPayButton(state: OverUsageDetailsDialogViewModel.State, onPayClick: () -> Unit) {
    // The level picks both the test tag and the label colour in one step. For example, WARNING
    // gives the tag ending in WarningPayButton with a yellow label, and PROBLEM gives the Problem
    // tag with a dark blue label.
    val (tag, labelColor) = when (state.level) {
        Dashboard.OverUsageTile.Level.NORMAL -> "overUsageDetailsDialogScreenBodyPayButton" to MaterialTheme.colors.onPrimary
        Dashboard.OverUsageTile.Level.WARNING -> "overUsageDetailsDialogScreenBodyWarningPayButton" to MaterialTheme.colors.yellowColor
        Dashboard.OverUsageTile.Level.PROBLEM -> "overUsageDetailsDialogScreenBodyProblemPayButton" to MaterialTheme.colors.darkBlueColor
    }
    // The two processing flags are combined with OR, so either one alone turns processing on. For
    // example, isProcessing false with isGlobalProcessing true still passes processing = true.
    ProcessingAwareFilledButton(
        modifier = Modifier.fillMaxWidth().withTag(tag),
        text = Texts.getText(R.string.over_usage_details_dialog_screen_pay_button),
        processing = state.isProcessing || state.isGlobalProcessing,
        labelColor = labelColor,
        onClick = onPayClick,
    )
}
