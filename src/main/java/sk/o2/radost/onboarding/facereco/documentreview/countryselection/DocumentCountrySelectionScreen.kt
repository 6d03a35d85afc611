/*
 * Shows a dialog that lists countries as selectable cards, each working like a radio option.
 * DocumentCountrySelectionScreen reads the view model's state and passes it, along with callbacks,
 * to ScreenBody. ScreenBody draws one CountryOption per country. Tapping a card or its radio
 * button calls the view model's countrySelected, and the dialog's confirm button calls
 * closeClicked. A card looks selected only when its country equals selectedCountry, so the
 * highlight moves only after the view model emits new state.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import sk.o2.compose.collectAsState
import sk.o2.facereco.documentreview.DocumentCountry
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.DialogContainer
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.theme.Theme
import sk.o2.radost.base.theme.blue5
import sk.o2.radost.base.theme.onyx60
import sk.o2.radost.base.theme.xxl
import sk.o2.radost.base.theme.xxxl
import sk.o2.text.Texts

@Composable
internal fun DocumentCountrySelectionScreen(
    model: DocumentCountrySelectionViewModel,
) {
    // The delegated read makes this composable recompose, and so redraw ScreenBody, each time the
    // view model emits a new State.
    val state by model.state.collectAsState()

    // Method references keep ScreenBody stateless, so the preview can drive it with fixed state
    // and no-op lambdas.
    ScreenBody(
        state = state,
        onCountrySelected = model::countrySelected,
        onClose = model::closeClicked,
    )
}

@Composable
internal fun ScreenBody(
    state: DocumentCountrySelectionViewModel.State,
    onCountrySelected: (country: DocumentCountry) -> Unit,
    onClose: () -> Unit,
) {
    // The confirm button is wired to onClose, so confirming the dialog runs the same handler as
    // closing it.
    DialogContainer(
        title = Texts.resource(2131886415),
        style = DialogStyle.Informational(
            confirmButtonText = Texts.resource(2131886202),
            onConfirm = onClose,
        ),
        content = {
            state.countries.forEachIndexed { index, country ->
                CountryOption(
                    country = country,
                    selected = country == state.selectedCountry,
                    onCountrySelected = onCountrySelected,
                )

                // Gaps go only between cards. With three countries, indices 0 and 1 get a spacer
                // and index 2 (the lastIndex) does not, giving two gaps. An empty list draws no
                // cards and no spacers.
                if (index < state.countries.lastIndex) {
                    Spacer(Modifier.height(xxxl))
                }
            }
        },
    )
}

@Composable
private fun CountryOption(
    country: DocumentCountry,
    selected: Boolean,
    onCountrySelected: (country: DocumentCountry) -> Unit,
) {
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(width = 1.dp, color = onyx60, shape = RoundedCornerShape(12.dp))
            .selectable(selected = selected, role = Role.RadioButton) {
                // The whole card is clickable and is exposed to accessibility as a radio button.
                // Tapping it calls the callback even when the country is already selected.
                onCountrySelected(country)
            }
            .fillMaxWidth(),
        backgroundColor = if (selected) {
            // The selected card is tinted; the others keep the theme's surface color.
            blue5
        } else {
            MaterialTheme.colors.surface
        },
    ) {
        Row(
            modifier = Modifier.padding(
                start = xxl,
                top = xxxl,
                bottom = xxxl,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = country.label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
            )

            // The text and this spacer both weigh 1f, so they split the width left after the radio
            // button equally.
            Spacer(modifier = Modifier.weight(1f))

            // This onClick repeats the card's handler so that a tap on the button itself also
            // selects the country.
            RadioButton(
                selected = selected,
                onClick = { onCountrySelected(country) },
                colors = RadioButtonDefaults.colors(unselectedColor = onyx60),
            )
        }
    }
}

// region screen preview data

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun DocumentCountryScreenPreview() {
    Theme {
        // Three countries with SK selected show both the selected and unselected card looks.
        ScreenBody(
            state = DocumentCountrySelectionViewModel.State(
                countries = persistentListOf(
                    DocumentCountry.SK,
                    DocumentCountry.CZ,
                    DocumentCountry.UA,
                ),
                selectedCountry = DocumentCountry.SK,
            ),
            onCountrySelected = {},
            onClose = {},
        )
    }
}
