/*
 * Renders a picker-style field: an uppercase caption with the field name above a clickable row
 * that shows the selected country's name. The caption and row sit in a column 8dp apart. Clicks go
 * straight to the caller, so opening a picker and updating the country happens outside this
 * composable.
 */
package sk.o2.radost.onboarding.facereco.documentreview.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import sk.o2.country.Country
import sk.o2.radost.base.composables.ClickableTextRow

@Composable
fun FakePickerField(
    fieldName: String,
    country: Country?,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Locale.ROOT makes the uppercasing ignore the device language, so locale-specific
            // casing rules never change the caption.
            Text(fieldName.uppercase(Locale.ROOT), style = MaterialTheme.typography.caption)
        }
        // When country is null, a null text is handed to the row; enabled and onClick pass through
        // unchanged.
        ClickableTextRow(
            text = country?.name,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
