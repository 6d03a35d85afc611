/*
 * Renders a country picker screen: a toolbar, an optional search field, a scrolling list of
 * countries with radio buttons, and a back button at the bottom. The caller owns all state. It
 * passes in the already filtered list and the selected id, and it receives selection and back
 * events through callbacks. CountrySelectionMode chooses whether the search field appears, and in
 * Search mode it also carries the field's text and its setter. CountrySelectionItem draws each
 * row.
 */
package sk.o2.radost.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.country.Country
import sk.o2.country.CountryId
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.SimpleTextField
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.normalHorizontalSpacing
import sk.o2.radost.base.theme.normalSpacing
import sk.o2.radost.base.theme.paleRed
import sk.o2.text.Texts

/**
 * Here query is the id of the currently selected country, not the search text. Null means no row
 * shows as selected.
 */
@Composable
fun CountrySelectionBody(
    mode: CountrySelectionMode,
    titleRes: Int,
    countries: List<Country>,
    query: CountryId?,
    onCountrySelection: (Country) -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        SimpleToolbar(titleRes = titleRes, onBack = onBackClick)

        // A Search mode shows a text field whose value and updates come from the mode object
        // itself. SelectOnly adds nothing, so the list sits directly under the toolbar.
        when (mode) {
            is CountrySelectionMode.Search -> SimpleTextField(
                modifier = Modifier.padding(normalHorizontalSpacing),
                text = mode.query,
                onValueChange = mode.setQuery,
            )

            CountrySelectionMode.SelectOnly -> Unit
        }

        // The weight(1f) lets the list take all height left over between the header and the back
        // button, so the button stays pinned at the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .drawGradientBottomOverlay()
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = normalHorizontalSpacing),
        ) {
            // Keying by country id keeps item identity stable when the list is refiltered, which
            // animateItem needs in order to animate rows. Ids must be unique in countries, because
            // LazyColumn rejects duplicate keys.
            items(
                items = countries,
                key = { country -> country.id }
            ) { country ->
                CountrySelectionItem(
                    modifier = Modifier.animateItem(),
                    label = country.name,
                    selected = country.id == query,
                    onClick = { onCountrySelection(country) }
                )
            }
        }

        // This button uses the same onBackClick callback as the toolbar's back arrow.
        SecondaryPositiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = normalSpacing, end = normalSpacing, bottom = normalSpacing),
            text = Texts.getText(R.string.back),
            onClick = onBackClick,
        )
    }
}

/**
 * Draws one country row: a label, a radio button, and a divider below. Tapping the row or the
 * radio button invokes the same onClick.
 */
@Composable
fun CountrySelectionItem(
    modifier: Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = normalHorizontalSpacing)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = if (selected) MaterialTheme.colors.darkBlueColor else MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
            RadioButton(
                selected = selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(unselectedColor = paleRed)
            )
        }
        Divider()
    }
}
