/*
 * Draws the document type picker: a toolbar, a scrollable column with one radio row per type in
 * the view model state, and a bottom button. The state is collected as Compose state, so rows
 * recompose when the selection changes. A row tap goes to DocumentTypeSelectedHandler, which
 * stores and reports the choice. The toolbar back action and the bottom button share
 * NavigateBackHandler, which only closes the screen.
 */
package sk.o2.radost.documenttypeselection.documenttype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.facereco.DocumentType
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.documenttypeselection.R
import sk.o2.radost.documenttypeselection.getDocumentTypeLabelRes
import sk.o2.text.Texts

/**
 * One selectable row. A tap on the row or on its radio button runs the same onClick, and checked
 * both marks the radio and colours the label with the primary colour.
 */
@Composable
fun DocumentTypeOptionRow(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the horizontal padding is part of the tap area.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f the label takes all the width the radio button leaves, which keeps
            // the radio at the end of the row.
            Text(
                text = text,
                modifier = Modifier.weight(weight = 1f),
                style = MaterialTheme.typography.body1,
                color = when {
                    checked -> MaterialTheme.colors.primary
                    else -> MaterialTheme.colors.onSurface
                }
            )
            RadioButton(
                selected = checked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    unselectedColor = paleRed,
                )
            )
        }
        // Every row, the last included, ends with a divider.
        Divider()
    }
}

@Composable
fun DocumentTypeOptionsScreen(
    viewModel: DocumentTypeOptionsViewModel
) {
    ScreenRoot {
        DocumentTypeList(
            state = viewModel.state.collectAsState().value,
            onTypeSelected = DocumentTypeSelectedHandler(viewModel),
            onNext = NavigateBackHandler(viewModel),
        )
    }
}

@Composable
fun DocumentTypeList(
    state: DocumentTypeOptionsViewModel.State,
    onTypeSelected: (DocumentType) -> Unit,
    onNext: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SimpleToolbar(
            titleRes = R.string.document_type_options_title,
            onBack = onNext,
        )
        // Weight 1f makes the list fill the space between the toolbar and the button, and it
        // scrolls when the rows do not fit.
        Column(
            modifier = Modifier
                .weight(1f)
                .drawGradientBottomOverlay()
                .verticalScroll(rememberScrollState())
                .padding(vertical = contentPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            // Rows follow the order of state.documentTypes, so an empty list shows only the
            // toolbar and the button. A row is checked when its type equals selectedDocumentType,
            // so at most one row is checked.
            state.documentTypes.forEach { documentType ->
                DocumentTypeOptionRow(
                    text = Texts.getText(documentType.getDocumentTypeLabelRes()),
                    checked = state.selectedDocumentType == documentType,
                    onClick = { onTypeSelected(documentType) },
                )
            }
        }
        // Reuses onNext, so it closes the screen the same way the toolbar back action does.
        SecondaryPositiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = contentPadding, end = contentPadding, bottom = contentPadding),
            text = Texts.getText(R.string.document_type_options_next_cta),
            onClick = onNext
        )
    }
}
