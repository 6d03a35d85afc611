/*
 * Draws the roaming zone 2 screen in Compose. RoamingZone2Screen collects the view model's state
 * flow and passes it, with one callback per view model action, to RoamingZone2ScreenContent, which
 * keeps no state of its own. Below a fixed toolbar, a scrolling column shows the zone header, the
 * automatic package with the zone's prices, the one-off packages, a recommendation and the FAQ
 * rows. Both package sections derive each card's enabled flag from the same pair:
 * isGlobalProcessing disables every card, while localProcessingId disables only the card with the
 * matching id.
 */
package sk.o2.radost.user.roaming.zone2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import sk.o2.formatter.formatPrice
import sk.o2.radost.R
import sk.o2.radost.base.composables.CompactButton
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.VerticalSpacing
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.composables.FaqRow
import sk.o2.radost.user.roaming.composables.HeaderLabel
import sk.o2.radost.user.roaming.composables.HeaderLabelWithIcon
import sk.o2.radost.user.roaming.composables.PriceInfoCard
import sk.o2.radost.user.roaming.composables.RecommendationSection
import sk.o2.radost.user.roaming.composables.ZoneHeader
import sk.o2.services.ServiceId
import sk.o2.text.Texts

/**
 * Collects the view model's state and hosts RoamingZone2ScreenContent inside ScreenRoot; every
 * click goes to the view model.
 */
@Composable
fun RoamingZone2Screen(viewModel: RoamingZone2ViewModel) {
    // Because state is a StateFlow, its current value is drawn first, so the first frame does not
    // wait for an emission.
    val state by viewModel.state.collectAsState()
    ScreenRoot(scrollable = true) {
        RoamingZone2ScreenContent(
            state = state,
            onZoneInfoClick = viewModel::zoneInfoClicked,
            onAutomaticInfoClick = viewModel::roamingInfoClicked,
            onServicesInfoClick = viewModel::additionalServicesInfoClicked,
            onAutomaticServiceClick = viewModel::changeAutomaticServiceSettingsClicked,
            onAutomaticServiceButtonClick = viewModel::resetAutomaticServiceClicked,
            onServiceClick = viewModel::activateServiceClicked,
            onBackClick = viewModel::backClicked,
        )
    }
}

/**
 * Takes only the state and callbacks and holds no view model, so it can be drawn from a hand-built
 * State; the order of the children below is the on-screen order, top to bottom.
 */
@Composable
fun RoamingZone2ScreenContent(
    state: RoamingZone2ViewModel.State,
    onZoneInfoClick: () -> Unit,
    onAutomaticInfoClick: () -> Unit,
    onServicesInfoClick: () -> Unit,
    onAutomaticServiceClick: () -> Unit,
    onAutomaticServiceButtonClick: () -> Unit,
    onServiceClick: (ServiceId) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar title is the country name, which also fills the section headers further
        // down.
        SimpleToolbarWithTitle(title = state.countryName, onBack = onBackClick)
        // Only this inner column scrolls, and the toolbar stays fixed above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
        ) {
            // onZoneInfoClick is handed only to ZoneHeader and is wired nowhere else on the
            // screen.
            ZoneHeader(Texts.getText(R.string.roaming_zone2_title), Texts.getText(R.string.roaming_zone2_subtitle), R.drawable.ic_zone_2_flag, onZoneInfoClick)
            FaqRow(Modifier, Texts.getText(R.string.roaming_zone2_faq_question), Texts.getText(R.string.roaming_zone2_faq_answer))
            // Only the first AutomaticServiceItem in serviceItems is shown; if none exists the
            // cast yields null and the section draws just its header and prices. localProcessingId
            // and isGlobalProcessing arrive as id and isActivating.
            AutomaticServiceSection(
                title = state.countryName,
                bundledService = state.serviceItems.firstOrNull { it is AutomaticServiceItem } as? AutomaticServiceItem,
                prices = state.priceItems,
                id = state.localProcessingId,
                isActivating = state.isGlobalProcessing,
                onOverviewClick = onAutomaticInfoClick,
                onBundledServiceActionClick = onAutomaticServiceClick,
                onBundledServiceButtonClick = onAutomaticServiceButtonClick,
            )
            // filterIsInstance keeps only the ServiceItem entries, in their original order; other
            // item types in serviceItems are not listed here.
            val roamingList = state.serviceItems.filterIsInstance<ServiceItem>()
            // The service list and its header are left out when there are no packages.
            if (roamingList.isNotEmpty()) {
                RoamingServiceList(
                    state.countryName,
                    roamingList,
                    state.localProcessingId,
                    state.isGlobalProcessing,
                    onServicesInfoClick,
                    onServiceClick,
                )
            }
            RecommendationSection(Texts.getText(R.string.roaming_zone2_recommendation_header), Texts.getText(R.string.roaming_zone2_recommendation_text), null)
            // This header has start, top and end padding but none at the bottom, so the first FAQ
            // row below sits directly under it.
            HeaderLabel(
                modifier = Modifier.padding(start = HorizontalPadding, top = VerticalSpacing, end = HorizontalPadding),
                text = Texts.getText(R.string.roaming_zone2_other_information),
            )
            // These three FAQ rows come from fixed string resources and do not depend on the
            // state.
            FaqRow(Modifier, Texts.getText(R.string.roaming_zone2_faq1_question), Texts.getText(R.string.roaming_zone2_faq1_answer))
            FaqRow(Modifier, Texts.getText(R.string.roaming_zone2_faq2_question), Texts.getText(R.string.roaming_zone2_faq2_answer))
            FaqRow(Modifier, Texts.getText(R.string.roaming_zone2_faq3_question), Texts.getText(R.string.roaming_zone2_faq3_answer))
        }
    }
}

/**
 * The automatic (renewing) roaming package with its settings and renew button, then the zone's
 * prices. A card is disabled while any activation runs or while it is the one being processed.
 */
@Composable
fun AutomaticServiceSection(
    title: String,
    bundledService: AutomaticServiceItem?,
    prices: List<PriceItem>,
    id: ServiceId?,
    isActivating: Boolean,
    onOverviewClick: () -> Unit,
    onBundledServiceActionClick: () -> Unit,
    onBundledServiceButtonClick: () -> Unit,
) {
    // The header fills the country name into its resource string, and onOverviewClick is handed to
    // the header.
    HeaderLabelWithIcon(
        Modifier.padding(horizontal = HorizontalPadding, vertical = VerticalSpacing),
        Texts.formatWithArg(R.string.roaming_zone2_automatic_header, title),
        onOverviewClick,
    )
    Column(
        modifier = Modifier.padding(horizontal = HorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a bundled service, only the header, the price cards and the divider are drawn.
        if (bundledService != null) {
            // Enabled only when no global activation runs and this card is not the one being
            // processed. If id equals the card's id, the result is false; if id is another id and
            // isActivating is false, it is true; a null id leaves just !isActivating.
            val enabled = if (id != null) id != bundledService.id && !isActivating else !isActivating
            // Tapping the card calls the settings callback, while the renew button inside it
            // reports separately through onBundledServiceButtonClick.
            roamingServiceCard(
                title = bundledService.shortName,
                style = RoamingServiceCardStyle.DEFAULT,
                enabled = enabled,
                onClick = onBundledServiceActionClick,
            ) {
                // The content gets the same enabled flag as the card around it.
                AutomaticServiceCardContent(bundledService, enabled, onBundledServiceButtonClick)
            }
        }
        // Each price item gets its own card, in list order, after the automatic package card.
        for (price in prices) {
            PriceInfoCard(priceItem = price)
        }
    }
    // The divider is drawn even when there is no bundled service and the price list is empty.
    Divider(Modifier.padding(start = HorizontalPadding, top = VerticalSpacing, end = HorizontalPadding))
}

/** The chosen option of the automatic package and, when it may be renewed now, the renew button. */
@Composable
fun AutomaticServiceCardContent(item: AutomaticServiceItem, enabled: Boolean, onButtonClick: () -> Unit) {
    Column(modifier = Modifier.padding(DefaultPadding), verticalArrangement = Arrangement.spacedBy(ItemSpacing)) {
        // The selected option is the one whose id equals options.selectedOptionId. When options is
        // null or no id matches, option is null and the two texts fall back to the item's long
        // name and its formatted price.
        val option = item.options?.let { options -> options.items.firstOrNull { it.id == options.selectedOptionId } }
        Text(text = option?.name ?: item.longName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1)
        Text(text = option?.description ?: formatPrice(item.price, false), style = MaterialTheme.typography.body2)
        // The renew button appears only when isResetAvailable is set; otherwise the card holds
        // text alone.
        if (item.isResetAvailable) {
            CompactButton(text = Texts.getText(R.string.roaming_zone2_renew_button), processing = enabled, onClick = onButtonClick)
        }
    }
}

/** The zone's one-off packages; a recommended one is highlighted. */
@Composable
fun RoamingServiceList(
    zoneName: String,
    services: List<ServiceItem>,
    activeServiceId: ServiceId?,
    isActivating: Boolean,
    onInfoClick: () -> Unit,
    onServiceClick: (ServiceId) -> Unit,
) {
    // Uses the same header pattern as the automatic section, with the zone name filled into a
    // different resource string.
    HeaderLabelWithIcon(
        Modifier.padding(horizontal = HorizontalPadding, vertical = VerticalSpacing),
        Texts.formatWithArg(R.string.roaming_zone2_services_header, zoneName),
        onInfoClick,
    )
    // Unlike the automatic section, this column has bottom padding and no divider follows it.
    Column(
        modifier = Modifier.padding(start = HorizontalPadding, end = HorizontalPadding, bottom = VerticalSpacing),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        for (item in services) {
            // Uses the same rule as the automatic card. For example, while item B is processed,
            // items A and C stay enabled only if isActivating is false, and B is disabled either
            // way.
            val enabled = if (activeServiceId != null) activeServiceId != item.id && !isActivating else !isActivating
            roamingServiceCard(
                title = item.shortName,
                style = if (item.isRecommended) RoamingServiceCardStyle.HIGHLIGHTED else RoamingServiceCardStyle.DEFAULT,
                enabled = enabled,
                onClick = { onServiceClick(item.id) },
            ) {
                // The card body shows only the package's formatted price.
                Text(
                    modifier = Modifier.padding(DefaultPadding),
                    text = formatPrice(item.price, false),
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
