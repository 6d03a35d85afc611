/*
 * Renders the zone 3 roaming screen from the view model's state. RoamingZone3Screen collects the
 * state and wires the close and zone-info actions. ScreenContent is stateless: it draws a fixed
 * toolbar above a scrolling column with the zone header, FAQ rows, an optional price list and
 * recommendation text. Only the country name and the price items change with state.
 */
package sk.o2.radost.user.roaming.zone3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sk.o2.radost.R
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.verticalPadding
import sk.o2.radost.user.roaming.composables.FaqRow
import sk.o2.radost.user.roaming.composables.HeaderLabel
import sk.o2.radost.user.roaming.composables.PriceInfoCard
import sk.o2.radost.user.roaming.composables.RecommendationSection
import sk.o2.radost.user.roaming.composables.ZoneHeader
import sk.o2.text.Texts

@Composable
fun RoamingZone3Screen(model: RoamingZone3ViewModel) {
    // Collecting the flow as Compose state makes every state emission recompose ScreenContent.
    val state by model.state.collectAsState()

    // Scrolling is turned off here because the inner Column scrolls on its own, below a toolbar
    // that stays in place.
    ScreenRoot(
        requiresScroll = false,
    ) {
        // Both callbacks are action objects that keep the model, so ScreenContent needs no view
        // model and can be previewed or tested with a plain State.
        ScreenContent(
            state = state,
            onRetry = RoamingZone3ZoneInfoAction(model),
            onCloseTap = RoamingZone3CloseAction(model),
        )
    }
}

@Composable
fun ScreenContent(
    state: RoamingZone3ViewModel.State,
    onRetry: () -> Unit,
    onCloseTap: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SimpleToolbarWithTitle(
            title = state.countryName,
            onBack = onCloseTap,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The onRetry callback is what the header's zone-info click calls. From
            // RoamingZone3Screen, that is RoamingZone3ZoneInfoAction, which opens the zone info
            // dialog.
            ZoneHeader(
                flagRes = R.drawable.ic_zone_3_flag,
                title = Texts.getText(R.string.roaming_zone_3_screen_title),
                description = Texts.getText(R.string.roaming_zone_3_screen_subtitle),
                onZoneInfoClick = onRetry,
            )

            FaqRow(
                text = Texts.getText(R.string.roaming_what_does_zone_mean),
                description = Texts.getText(R.string.roaming_zone_3_share_description),
            )

            // With an empty list, for example the initial state built by the controller, neither
            // the price heading nor any cards are drawn.
            if (state.priceItems.isNotEmpty()) {
                // The country name fills the argument of the price-info string, so the heading
                // names the country shown in the toolbar.
                HeaderLabel(
                    modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                    text = Texts.formatWithArg(
                        id = R.string.roaming_price_info,
                        arg = state.countryName,
                    ),
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(itemSpacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each card gets its own horizontal padding, and spacedBy puts itemSpacing
                    // between cards, not after the last one.
                    state.priceItems.forEach { item ->
                        PriceInfoCard(Modifier.padding(horizontal = horizontalPadding), item)
                    }
                }
            }

            // Comes after the optional price block, so the recommendation keeps the same gap
            // whether or not prices are shown.
            Spacer(Modifier.height(verticalPadding))

            // onClick is null, so no tap handler is passed to this section.
            RecommendationSection(
                text = Texts.getText(R.string.roaming_run_subservice),
                description = Texts.getText(R.string.roaming_at_your_service_besides),
                onClick = null,
            )

            // It has top padding but no bottom padding, so the following FaqRow sits right under
            // the heading.
            HeaderLabel(
                modifier = Modifier.padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                ),
                text = Texts.getText(R.string.roaming_other_information),
            )

            FaqRow(
                text = Texts.getText(R.string.roaming_where_find_info),
                description = Texts.getText(R.string.roaming_click_link_to_recieve_coverage),
            )
        }
    }
}
