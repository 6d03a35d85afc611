/*
 * Draws the country search: a toolbar, a query field and a list of countries with a subtitle for
 * each zone. RoamingSearchScreen collects the view model's state and passes it to the stateless
 * ScreenBody. It turns the body's callbacks into work: it reduces the query into state, pushes a
 * zone controller on a country click and pops the controller on back. countryRow draws one
 * clickable entry and hands its country back through onCountryClick.
 */
package sk.o2.radost.user.roaming.search

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.compose.plus
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleTextField
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.DimensNormal
import sk.o2.radost.base.theme.DimensSmall
import sk.o2.radost.base.theme.DimensXSmall
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.roaming.data.RoamingCountry
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.zone1.RoamingZone1Controller
import sk.o2.radost.user.roaming.zone2.RoamingZone2Controller
import sk.o2.radost.user.roaming.zone3.RoamingZone3Controller
import sk.o2.radost.R
import sk.o2.text.Texts

/**
 * Navigation runs through the controller that the view model holds. Back pops that same controller
 * from its own router.
 */
@Composable
internal fun RoamingSearchScreen(viewModel: RoamingSearchViewModel) {
    // The `by` delegate reads the latest emitted state, so each new state recomposes the screen.
    val state by viewModel.state.collectAsState()
    ScreenRoot {
        // The query callback only copies the new text into `query`. The list shows
        // state.filteredCountries, which this callback never sets.
        ScreenBody(
            state = state,
            onQueryChange = { text ->
                viewModel.reduce { it.copy(query = text) }
            },
            onCountryClick = { country ->
                val controller = viewModel.roamingSearchController
                val countryName = country.countryName
                when (country.zone) {
                    // Each RoamingZone value has its own branch. A new zone needs a branch here
                    // and also in countryRow's subtitle `when`.
                    RoamingZone.ZONE_1 -> {
                        // All three branches build the same Bundle and fade transition and differ
                        // only in the controller class. The name travels under
                        // "KEY_ROAMING_COUNTRY_NAME", so that key must match what each zone
                        // controller reads.
                        controller.router.pushController(
                            fadeTransaction(
                                RoamingZone1Controller(
                                    Bundle().apply { putString("KEY_ROAMING_COUNTRY_NAME", countryName) }
                                )
                            )
                        )
                    }
                    RoamingZone.ZONE_2 -> {
                        controller.router.pushController(
                            fadeTransaction(
                                RoamingZone2Controller(
                                    Bundle().apply { putString("KEY_ROAMING_COUNTRY_NAME", countryName) }
                                )
                            )
                        )
                    }
                    RoamingZone.ZONE_3 -> {
                        controller.router.pushController(
                            fadeTransaction(
                                RoamingZone3Controller(
                                    Bundle().apply { putString("KEY_ROAMING_COUNTRY_NAME", countryName) }
                                )
                            )
                        )
                    }
                }
            },
            onBack = {
                val controller = viewModel.roamingSearchController
                controller.router.popController(controller)
            }
        )
    }
}

/**
 * Holds no state of its own. All data comes in through `state`, and every user action goes out
 * through one of the three callbacks.
 */
@Composable
internal fun ScreenBody(
    state: RoamingSearchViewModel.State,
    onQueryChange: (String) -> Unit,
    onCountryClick: (RoamingCountry) -> Unit,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        SimpleToolbar(
            titleRes = R.string.roaming_search_title,
            onBack = onBack
        )
        // The field is controlled: it shows state.query and only reports edits. A typed character
        // appears only after onQueryChange updates the state and the new state recomposes the
        // field.
        SimpleTextField(
            Modifier
                .padding(DimensNormal)
                .withTag("roamingSearchScreenBodyTextField"),
            state.query,
            onQueryChange,
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_search_medium),
                    contentDescription = null
                )
            }
        )
        // imePadding keeps rows above the soft keyboard. The content padding lets the last row
        // scroll clear of the navigation bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .withTag("roamingSearchScreenBodyLazyColumn"),
            // Navigation bar insets plus extra space below the last row
            contentPadding = WindowInsets.navigationBars.asPaddingValues()
                .plus(PaddingValues(bottom = DimensNormal))
        ) {
            // countryRow is not in the lazy item scope itself, so animateItem is created here and
            // passed in. That lets rows animate as the filtered list changes.
            items(state.filteredCountries) { country ->
                countryRow(Modifier.animateItem(), country, onCountryClick)
            }
        }
    }
}

/**
 * Draws one row: a country icon, the country name above its zone subtitle, and a chevron. A tap
 * anywhere on the row passes this country to onCountryClick.
 */
@Composable
internal fun countryRow(
    modifier: Modifier,
    country: RoamingCountry,
    onCountryClick: (RoamingCountry) -> Unit,
) {
    // clickable comes before padding, so the padded area around the content also takes taps.
    Row(
        modifier = modifier
            .clickable { onCountryClick(country) }
            .fillMaxWidth()
            .padding(horizontal = DimensNormal, vertical = DimensSmall)
            .withTag("roamingSearchScreenCountryRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Image(
            modifier = Modifier
                .padding(end = DimensXSmall)
                .withTag("roamingSearchScreenCountryRowImage"),
            painter = painterResource(R.drawable.ic_roaming_country),
            contentDescription = null
        )
        // weight(1f) gives the text column all the width left over. That keeps the chevron pinned
        // to the end, and long names wrap instead of pushing it out.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
        ) {
            Text(
                text = country.countryName,
                modifier = Modifier.withTag("roamingSearchScreenCountryRowText"),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // The subtitle resource is chosen by zone and resolved through Texts.getText. Its
            // colour is the current content colour passed through withContentAlpha.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTag("roamingSearchScreenCountryRowZoneText"),
                text = Texts.getText(
                    when (country.zone) {
                        RoamingZone.ZONE_1 -> R.string.roaming_search_zone1_subtitle
                        RoamingZone.ZONE_2 -> R.string.roaming_search_zone2_subtitle
                        RoamingZone.ZONE_3 -> R.string.roaming_search_zone3_subtitle
                    }
                ),
                color = withContentAlpha(LocalContentColor.current),

                style = MaterialTheme.typography.body2
            )
        }
        // The chevron is decorative only, so it has no content description and no click handler of
        // its own.
        Icon(
            modifier = Modifier.withTag("roamingSearchScreenCountryRowIcon"),
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null
        )
    }
}
