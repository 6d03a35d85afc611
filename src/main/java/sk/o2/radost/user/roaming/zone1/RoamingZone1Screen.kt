/*
 * Renders the Zone 1 roaming detail screen. RoamingZone1Screen collects the view model's state and
 * wires each tap to the controller's router. Info dialogs are pushed under fixed tags, the tariff
 * change screen is pushed with a fade, and back pops this controller. RoamingZone1Body holds no
 * state and draws the toolbar, zone header, an optional tariff section and FAQ rows from the state
 * it is given.
 */
package sk.o2.radost.user.roaming.zone1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.SectionVerticalPadding
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.roaming.composables.FaqRow
import sk.o2.radost.user.roaming.composables.HeaderLabel
import sk.o2.radost.user.roaming.composables.HeaderLabelWithIcon
import sk.o2.radost.user.roaming.composables.RecommendationSection
import sk.o2.radost.user.roaming.composables.ZoneHeader
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.text.Texts

@Composable
fun RoamingZone1Screen(model: RoamingZone1ViewModel) {
    // with(model) lets the recommendation and back lambdas use controller unqualified; the dialog
    // lambdas reach it as model.controller.
    with(model) {
        // Each emission of the state flow recomposes the body with the new snapshot.
        val state by model.state.collectAsState()

        ScreenRoot(requiresScroll = false) {
            // The data limit lambda reads model.state.value when tapped, not the captured state,
            // so it takes the latest dataPrice, which may still be null before it loads; the
            // second factory argument is always 0.
            RoamingZone1Body(
                state = state,
                onInfoClick = { model.controller.router.pushDialogOnce("zone_info_dialog", Zone1InfoDialogFactory) },
                onDataLimitInfoClick = {
                    model.controller.router.pushDialogOnce(
                        "data_limit_info_dialog",
                        Zone1DialogFactory(model.state.value.dataPrice, 0),
                    )
                },
                onRecommendationClick = {
                    controller.router.pushController(
                        fadeTransaction(controller.controllerRegistry.provideTariffChangeController())
                    )
                },
                onBackClick = { controller.router.popController(controller) },
            )
        }
    }
}

@Composable
fun RoamingZone1Body(
    state: RoamingZone1ViewModel.State,
    onInfoClick: () -> Unit,
    onDataLimitInfoClick: () -> Unit,
    onRecommendationClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The toolbar sits outside the scrolling inner column, so only the content below it scrolls.
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        SimpleToolbarWithTitle(title = state.countryName, onBack = onBackClick)
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).navigationBarsPadding()
        ) {
            // The info icon on the zone header opens the zone info dialog.
            ZoneHeader(
                title = Texts.getText(R.string.zone_1_title),
                description = Texts.getText(R.string.zone_1_subtitle),
                flagRes = R.drawable.zone_1,
                onZoneInfoClick = onInfoClick,
            )
            FaqRow(
                modifier = Modifier,
                text = Texts.getText(R.string.common_offline_mode),
                description = Texts.getText(R.string.zone_1_offline_mode_info),
            )
            // The data limit header, tariff card, divider and recommendation appear only once a
            // tariff is present; with a null tariff, the offline FAQ row is followed directly by
            // the FAQ header.
            state.tariff?.let {
                // The title embeds the country name, and the icon opens the data limit dialog.
                HeaderLabelWithIcon(
                    modifier = Modifier.padding(horizontal = DefaultPadding, vertical = SectionVerticalPadding),
                    text = Texts.formatWithArg(R.string.zone_1_data_limit_title, state.countryName),
                    onIconClick = onDataLimitInfoClick,
                )
                Card(modifier = Modifier.padding(horizontal = DefaultPadding)) {
                    TariffCardContent(tariff = it)
                }
                Divider(modifier = Modifier.padding(horizontal = DefaultPadding, vertical = SectionVerticalPadding))
                // Max tariff holders get no upgrade recommendation and no trailing spacer; any
                // other RadostTariff shows the section that opens the tariff change screen.
                if (it !is RadostTariff.Max) {
                    RecommendationSection(
                        text = Texts.getText(R.string.your_tariff),
                        description = Texts.getText(R.string.zone_1_upgrade_recommendation),
                        onClick = onRecommendationClick,
                    )
                    Spacer(modifier = Modifier.size(DefaultPadding))
                }
            }
            HeaderLabel(
                modifier = Modifier.padding(horizontal = DefaultPadding),
                text = Texts.getText(R.string.zone_1_faq_header),
            )
            FaqRow(
                modifier = Modifier,
                text = Texts.getText(R.string.in_which_countries_does_roaming_work),
                description = Texts.getText(R.string.roaming_works_in_all_Zone1_countries),
            )
            FaqRow(
                modifier = Modifier,
                text = Texts.getText(R.string.what_price_will_i_pay),
                description = Texts.getText(R.string.applied_roaming_prices_described_below),
            )
            // A null dataPrice is formatted as an empty string, so the activation text still
            // renders before the price is known.
            FaqRow(
                modifier = Modifier,
                text = Texts.getText(R.string.how_to_activate_roaming),
                description = Texts.formatWithArg(R.string.how_to_activate_roaming_text, state.dataPrice ?: ""),
            )
        }
    }
}
