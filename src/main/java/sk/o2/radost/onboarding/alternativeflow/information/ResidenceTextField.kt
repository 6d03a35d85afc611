/*
 * Returns a composable that shows a residence as a full-width clickable row under the residency
 * label and calls onClick when tapped.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.composables.ClickableTextRow
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.text.Texts

/**
 * The when covers both Residence kinds: Other shows a fixed localized string, and Permission shows
 * its own name.
 */
fun ResidenceTextField(
    onClick: () -> Unit,
): @Composable (IdDocumentItem.Residence) -> Unit = { residence ->
    val text =
        when (residence) {
            is IdDocumentItem.Residence.Other -> Texts.getText(R.string.dashboard_userDocument_other)
            is IdDocumentItem.Residence.Permission -> residence.name
        }

    ClickableTextRow(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        text = text,
        label = Texts.getText(R.string.onboarding_documentScan_info_residency),
        onClick = onClick,
    )
}
