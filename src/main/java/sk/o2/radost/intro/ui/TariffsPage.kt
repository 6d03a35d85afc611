/*
 * Renders the tariff intro page: two decoration images behind a scrolling column with a title, a
 * monthly/yearly segmented toggle, one details card per tariff, a bullet list and an HTML price
 * note. The toggle's selected index is the page's only state; changing it recomposes every card
 * with the matching price and animation flag. TariffsScreen wraps the page in ScreenRoot and
 * forwards both callbacks unchanged, so a card's icon tap reports its tariff and a link tap in the
 * price note reports the link's URL.
 */
package sk.o2.radost.intro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SegmentedControl
import sk.o2.radost.base.composables.TariffPlanDetailsCard
import sk.o2.radost.base.theme.parseColorOrDefault
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.text.Texts

/**
 * Stateless towards its caller: the tariffs list and both callbacks come in as parameters, and
 * only the period selection is kept inside.
 */
@Composable
internal fun TariffsPage(
    tariffs: List<RadostTariff>,
    onTariffClick: (RadostTariff) -> Unit,
    onPriceInfoClick: (url: String) -> Unit,
) {
    // Bottom padding reserves PageBottomPadding below the page, applied to the box so both the
    // images and the scrolling column stop above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = PageBottomPadding),
    ) {
        // Drawn before the column, so the decorations sit underneath the scrolling content; both
        // images are anchored to the top edge, this one in the start corner and the next one in
        // the end corner.
        Image(
            painter = painterResource(id = R.drawable.radost_decorations_top),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
        )
        Image(
            painter = painterResource(id = R.drawable.radost_decorations_bottom),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )

        // Padding comes after verticalScroll, so it lies inside the scrolled content and scrolls
        // away with it instead of staying fixed around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(ScreenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { heading() },
                text = Texts.getText(R.string.pages_tariffs_intro_title),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center,
            )

            // Starts at 0, the monthly period; remember keeps the choice across recompositions but
            // not across a recreated composition, where it resets to 0.
            val selectedIndex = remember { mutableIntStateOf(0) }

            // Labels are built in TimePeriod.entries order, so a segment's index matches the
            // entry's position; the exhaustive when means a new TimePeriod entry will not compile
            // until it gets a label.
            SegmentedControl(
                modifier = Modifier.padding(vertical = 20.dp),
                items = TimePeriod.entries.mapTo(ArrayList()) {
                    when (it) {
                        TimePeriod.MONTH -> Texts.getText(R.string.pages_tariffs_time_period_monthly)
                        TimePeriod.YEAR -> Texts.getText(R.string.pages_tariffs_time_period_yearly)
                    }
                },
                selectedIndex = selectedIndex.intValue,
                onClick = { selectedIndex.intValue = it },
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(ItemSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // With an empty tariffs list no cards are drawn, while the headings, bullet list
                // and price note still appear.
                tariffs.forEach { tariff ->
                    // Index 0 is the monthly period, any other index the yearly one.
                    val yearly = selectedIndex.intValue != 0
                    // The price comes from priceFor(yearly) and usageText is shown only when
                    // annualPayment and its price are both non-null; Data tariffs show their
                    // formatted over-usage unit price where the other subtypes show their voice
                    // quantity, and the when must list every RadostTariff subtype.
                    TariffPlanDetailsCard(
                        color = tariff.color.parseColorOrDefault(),
                        title = tariff.title,
                        price = formatPrice(tariff.priceFor(yearly), true),
                        usageText = tariff.annualPayment?.price?.let { formatPrice(it, true) },
                        isAnimationProgressDone = yearly,
                        dataQuantity = tariff.dataQuantity,
                        unitsQuantityOrPrice = when (tariff) {
                            is RadostTariff.Data -> formatPrice(tariff.overUsageUnitPrice, false)
                            is RadostTariff.Max -> tariff.voiceQuantity
                            is RadostTariff.Mid -> tariff.voiceQuantity
                            is RadostTariff.Min -> tariff.voiceQuantity
                            is RadostTariff.Trial -> tariff.voiceQuantity
                        },
                        onIconClick = { onTariffClick(tariff) },
                    )
                }
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ScreenPadding),
                text = Texts.getText(R.string.pages_tariffs_tariff_plan_table_title),
                style = MaterialTheme.typography.h4,
            )

            BulletList(
                items = listOf(
                    Texts.getText(R.string.pages_tariffs_tariff_plan_table_bullet1),
                    Texts.getText(R.string.pages_tariffs_tariff_plan_table_bullet2),
                    Texts.getText(R.string.pages_tariffs_tariff_plan_table_bullet3),
                    Texts.getText(R.string.pages_tariffs_tariff_plan_table_bullet4),
                    Texts.getText(R.string.pages_tariffs_tariff_plan_table_bullet5),
                ),
                icon = R.drawable.radost_ic_bullet,
            )

            // Any link in the price-info HTML calls onPriceInfoClick with its URL; the link style
            // keeps the surrounding text color through Color.Unspecified and only makes links bold
            // and underlined.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                text = Texts.getText(R.string.pages_tariffs_price_info),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
                linkStyle = SpanStyle(
                    color = Color.Unspecified,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                ),
                onLinkClick = onPriceInfoClick,
            )
        }
    }
}

/**
 * Public entry point that places the page inside ScreenRoot with its default colors; onInfoClick
 * becomes the page's onTariffClick.
 */
@Composable
fun TariffsScreen(
    tariffs: List<RadostTariff>,
    onInfoClick: (RadostTariff) -> Unit,
    onPriceInfoClick: (url: String) -> Unit,
) {
    ScreenRoot {
        TariffsPage(tariffs, onInfoClick, onPriceInfoClick)
    }
}
