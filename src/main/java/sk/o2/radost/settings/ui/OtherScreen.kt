/*
 * Renders the Other settings screen from the view model's state flow as one vertically scrolling
 * column. The column holds an optional active tariff card, a list of section headers and
 * navigation rows, and a logout button. OtherScreen collects the state and wires three callback
 * classes to the same model: row taps go to OtherRowActionHandler, the button to
 * OtherLogoutAction, and a handled scroll-to-top event to OtherStateUpdateAction. The tariff's
 * colour string is parsed once in the body and shared by the card background and the header text.
 * Both fall back to theme colours when parsing yields null.
 */
package sk.o2.radost.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.base.android.parseColorOrNull
import sk.o2.compose.composables.withTag
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.NeutralBorderedButton
import sk.o2.radost.base.composables.ScreenTitle
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.theme.innerPadding
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.themedColor
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatPrice
import sk.o2.formatter.formatTime
import sk.o2.formatter.formatted
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.priceFor
import sk.o2.text.Texts

@Composable
fun OtherScreen(model: OtherViewModel) {
    // Each new state value recomposes the screen, and the three callback objects are rebuilt each
    // time; they hold only the model, so every copy behaves the same.
    val state by model.state.collectAsState()
    Surface(color = MaterialTheme.colors.background, modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        ScreenBody(
            info = state.tariffInfo,
            list = state.items,
            event = state.scrollToTopEvent,
            onRowClick = OtherRowActionHandler(model),
            onSecondaryClick = OtherLogoutAction(model),
            onEventDismissed = OtherStateUpdateAction(model),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ScreenBody(
    info: OtherViewModel.State.TariffInfo?,
    list: List<OtherViewModel.State.OtherItem>,
    event: StateEvent,
    onRowClick: (OtherViewModel.State.OtherItem.Row.RowId) -> Unit,
    onSecondaryClick: () -> Unit,
    onEventDismissed: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // When the event fires, the column animates back to offset 0, and onEventDismissed is the hook
    // that reduces the event out of the model's state.
    EventEffect(event, onEventDismissed) { scrollState.animateScrollTo(0) }
    // Modifier order matters: the shadow reads the same scroll state, and because the bottom
    // padding comes after verticalScroll it belongs to the scrolled content instead of staying
    // fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .bottomGradientShadow(scrollState)
            .verticalScroll(scrollState, enabled = true)
            .padding(bottom = screenPadding)
            .withTag("otherScreenBodyColumn")
    ) {
        ScreenTitle(
            titleRes = R.string.other_title,
            modifier = Modifier.padding(innerPadding).fillMaxWidth().withTag("otherScreenBodyTitle")
        )
        // Null both when there is no tariff info and when the colour string does not parse.
        val tariffColorRgb: Int? = info?.tariff?.color?.parseColorOrNull()
        // The card is omitted entirely while tariffInfo is null, and the list then starts right
        // under the title.
        info?.let { activeTariffCard(tariffColorRgb, it) }
        // Items render in list order, so section grouping and divider placement come wholly from
        // the model's list.
        list.forEach {
            when (it) {
                is OtherViewModel.State.OtherItem.Row -> otherRow(it, onRowClick)
                is OtherViewModel.State.OtherItem.Header -> headerText(it, tariffColorRgb)
            }
        }
        // The logout button sits inside the scrolling column, so on a long list it is reached by
        // scrolling rather than being pinned.
        NeutralBorderedButton(
            modifier = Modifier.fillMaxWidth().padding(start = screenPadding, top = screenPadding, end = screenPadding)
                .withTag("otherScreenBodySecondaryNeutralButton"),
            text = Texts.getText(R.string.settings_logout),
            onClick = onSecondaryClick,
        )
    }
}

@Composable
private fun headerText(header: OtherViewModel.State.OtherItem.Header, tariffColor: Int?) {
    // Kotlin's uppercase() is locale-invariant; with no tariff colour the text uses
    // Color.Unspecified and so takes its colour from the style and surroundings.
    Text(
        modifier = Modifier
            .padding(start = screenPadding, top = screenPadding, end = screenPadding, bottom = 4.dp)
            .semantics(mergeDescendants = false) {}
            .withTag("otherScreenHeaderText"),
        text = header.title.uppercase(),
        color = if (tariffColor != null) Color(tariffColor) else Color.Unspecified,
        style = MaterialTheme.typography.h6
    )
}

@Composable
private fun otherRow(row: OtherViewModel.State.OtherItem.Row, onClick: (OtherViewModel.State.OtherItem.Row.RowId) -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target, and test tags
    // embed the enum name, e.g. otherScreenOtherRowTARIFF_CHANGE.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable { onClick(row.id) }.padding(screenPadding)
            .withTag("otherScreenOtherRow${row.id}"),
    ) {
        // The icon is decorative (no content description) and tinted with the themed content
        // colour at 70% alpha.
        Icon(
            painter = painterResource(row.iconRes),
            modifier = Modifier.size(24.dp).withTag("otherScreenOtherRowIcon${row.id}"),
            contentDescription = null,
            tint = themedColor(LocalContentColor.current).copy(alpha = 0.7f)
        )
        // weight(1f) lets the title take all remaining width, which pushes the chevron to the
        // row's end.
        Text(
            text = Texts.getText(row.titleRes),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(start = innerPadding).weight(1f).withTag("otherScreenOtherRowText${row.id}")
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            modifier = Modifier.withTag("otherScreenOtherRowArrowIcon${row.id}"),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }
    // The divider is drawn below the Row, outside its click area, and only for rows flagged
    // hasDivider.
    if (row.hasDivider) Divider(modifier = Modifier.padding(horizontal = screenPadding))
}

@Composable
private fun activeTariffCard(tariffColor: Int?, info: OtherViewModel.State.TariffInfo) {
    // Without a parsed tariff colour the card falls back to the theme's primary colour, while the
    // content colour is always onPrimary.
    Card(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(start = screenPadding, end = screenPadding, bottom = screenPadding)
            .semantics(mergeDescendants = true) {}
            .withTag("otherScreenActiveTariffCard"),
        backgroundColor = tariffColor?.let { Color(it) } ?: MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary,
        elevation = 16.dp,
    ) { OtherScreenContent(info) }
}

/**
 * The active tariff card's body: the tariff's picture and name, its price for the payment period,
 * the number, and the termination or suspension notice when there is one, else the renewal's date and time.
 */
@Composable
private fun OtherScreenContent(info: OtherViewModel.State.TariffInfo) {
    val tariff = info.tariff
    // Because the when is used as a value with no else branch, it must cover every RadostTariff
    // subtype, so adding a subtype needs a branch here; Trial shares Max's picture.
    val imageRes = when (tariff) {
        is RadostTariff.Data -> R.drawable.img_tariff_data
        is RadostTariff.Mid -> R.drawable.img_tariff_mid
        is RadostTariff.Min -> R.drawable.img_tariff_min
        is RadostTariff.Trial, is RadostTariff.Max -> R.drawable.img_tariff_max
    }
    // A pending annual payment is priced and labelled like Monthly.
    val annual = info.paymentPeriod is OtherViewModel.State.TariffInfo.PaymentPeriod.Annually
    Column(modifier = Modifier.padding(screenPadding).withTag("otherScreenActiveTariffCardContent")) {
        Icon(painter = painterResource(imageRes), contentDescription = null, tint = Color.Unspecified)
        Text(text = Texts.getText(R.string.other_active_tariff_title).uppercase(), style = MaterialTheme.typography.caption)
        Text(text = tariff.title, style = MaterialTheme.typography.h5)
        // The label and the price switch together on annual, e.g. Annually selects the annual
        // string and priceFor(true), and every other period uses the monthly pair.
        Text(
            text = Texts.formatWithArg(
                if (annual) R.string.other_active_tariff_price_annual else R.string.other_active_tariff_price_monthly,
                formatPrice(tariff.priceFor(annual), true),
            ),
        )
        Text(text = info.msisdn.formatted, style = MaterialTheme.typography.body2)
        // Only the first matching case is shown. If a termination timestamp is set, that wins even
        // over suspension. A suspended tariff hides the renewal. A Trial tariff never shows a
        // renewal line, even when its valid-to timestamp is set.
        val notice = when {
            info.terminationTimestamp != null -> Texts.formatWithArg(R.string.other_active_tariff_terminated, formatDayMonth(7, info.terminationTimestamp))
            info.isSuspended -> Texts.getText(R.string.other_active_tariff_suspended)
            tariff !is RadostTariff.Trial && info.activeTariffValidToTimestamp != null -> Texts.formatWithTwoArgs(
                R.string.other_active_tariff_renewal,
                formatDayMonth(7, info.activeTariffValidToTimestamp), formatTime(info.activeTariffValidToTimestamp),
            )
            else -> null
        }
        // When no case applies, nothing is added below the number.
        notice?.let { Text(text = it, style = MaterialTheme.typography.body2) }
    }
}
