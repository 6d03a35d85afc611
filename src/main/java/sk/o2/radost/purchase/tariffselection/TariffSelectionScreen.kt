/*
 * Renders the tariff selection screen: a toolbar, a title and subtitle, a monthly or yearly
 * segmented control, and one card per tariff. TariffSelectionScreen collects the view model's
 * state and passes the two reference classes in as callbacks. TariffSelectionScreenContent holds
 * no state except the remembered tab index. That index decides which price each card shows and
 * which TimePeriod a content click reports, while an icon click passes only the tariff.
 */
package sk.o2.radost.purchase.tariffselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.formatter.formatPrice
import sk.o2.radost.R
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SegmentedControl
import sk.o2.radost.base.composables.TariffPlanDetailsCard
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.parseColorOrDefault
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.text.Texts

@Composable
fun TariffSelectionScreen(model: TariffSelectionViewModel) {
    // collectAsState recomposes this function on each new state, so the cards follow
    // state.value.tariffs.
    val state = model.state.collectAsState()
    ScreenRoot {
        // The references are recreated on each recomposition, and they read
        // model.selectionController only when invoked, so a click uses the controller current at
        // that moment.
        TariffSelectionScreenContent(
            tariffs = state.value.tariffs,
            onTariffClick = TariffInfoDialogReference(model),
            onTariffSelected = TariffSelectionDialogReference(model)
        )
    }
}

/**
 * Takes plain data and lambdas rather than the view model, so any tariff list and callbacks can
 * drive it.
 */
@Composable
fun TariffSelectionScreenContent(
    tariffs: List<RadostTariff>,
    onTariffClick: (RadostTariff) -> Unit,
    onTariffSelected: (RadostTariff, TimePeriod) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(vertical = screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        curvedCenterProgressToolbar(branch = 60)

        val contentPadding = Modifier.padding(horizontal = screenPadding).fillMaxWidth()
        Text(
            modifier = Modifier.padding(screenPadding).fillMaxWidth().semantics { heading() },
            text = Texts.getText(R.string.tarifs_title),
            color = MaterialTheme.colors.darkBlueColor,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            modifier = contentPadding,
            text = Texts.getText(R.string.tariff_subtitle),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )

        // The tab index is kept with remember, not in the view model, so it survives recomposition
        // but starts again at 0 (monthly) when this composable re-enters the composition.
        var subscriptionTabIndex by remember { mutableIntStateOf(0) }
        // Labels follow TimePeriod.entries order, while the card loop treats index 0 as MONTH, so
        // MONTH must stay the first declared entry.
        SegmentedControl(
            modifier = Modifier.padding(screenPadding, 20.dp),
            items = ArrayList(TimePeriod.entries.map { period ->
                Texts.getText(
                    when (period) {
                        // The when has no else branch, so a new TimePeriod entry will not compile
                        // until it gets a label here.
                        TimePeriod.MONTH -> R.string.tariff_period_month
                        TimePeriod.YEAR -> R.string.tariff_period_year
                    }
                )
            }),
            selectedIndex = subscriptionTabIndex,
            onClick = { subscriptionTabIndex = it }
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            modifier = Modifier.padding(horizontal = screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list shows the header and tabs with no cards.
            tariffs.forEach { tariff ->
                // The first tab shows monthly prices, any other tab yearly ones.
                val timePeriod = if (subscriptionTabIndex == 0) TimePeriod.MONTH else TimePeriod.YEAR
                // For example, tab 1 gives YEAR, so true is passed to priceFor and the card shows
                // that price.
                val isYearlySelected = timePeriod == TimePeriod.YEAR
                val price = tariff.priceFor(isYearlySelected)
                // usageText is null for tariffs without annualPayment, on either tab.
                // isAnimationProgressDone is true only on the yearly tab. The when over the
                // RadostTariff subtypes has no else: Data shows its over-usage unit price, and
                // every other subtype shows its EU roaming allowance. The content click reports
                // the timePeriod captured when the card was composed.
                TariffPlanDetailsCard(
                    color = tariff.color.parseColorOrDefault(),
                    title = tariff.title,
                    price = formatPrice(price, true),
                    usageText = tariff.annualPayment?.let { formatPrice(it.price, true) },
                    isAnimationProgressDone = timePeriod == TimePeriod.YEAR,
                    dataQuantity = tariff.dataQuantity,
                    unitsQuantityOrPrice = when (tariff) {
                        is RadostTariff.Data -> formatPrice(tariff.overUsageUnitPrice, false)
                        is RadostTariff.Max -> tariff.euRoamingAllowance
                        is RadostTariff.Mid -> tariff.euRoamingAllowance
                        is RadostTariff.Min -> tariff.euRoamingAllowance
                        is RadostTariff.Trial -> tariff.euRoamingAllowance
                    },
                    onIconClick = { onTariffClick(tariff) },
                    onContentClick = { onTariffSelected(tariff, timePeriod) }
                )
            }
        }
    }
}
