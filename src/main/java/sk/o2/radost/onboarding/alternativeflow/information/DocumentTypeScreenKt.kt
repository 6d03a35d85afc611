/*
 * Draws the document type picker. DocumentTypeScreen collects the view model's state and passes
 * it, with click and back handlers, to DocumentTypeList. That list shows a toolbar, a scrollable
 * list of DocumentTypeRow radio rows and a cancel button. Picking a row runs
 * DocumentTypeItemClickFunction, and both the toolbar back arrow and the cancel button run
 * DocumentTypeBackFunction.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import androidx.compose.foundation.clickable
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
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.base.theme.verticalPadding
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.text.Texts

@Composable
fun DocumentTypeScreen(
	model: DocumentTypeViewModel
) {
	ScreenRoot {
		// collectAsState makes each new state emitted by the view model recompose the list.
		DocumentTypeList(
			state = model.state.collectAsState().value,
			onSelected = DocumentTypeItemClickFunction(model),
			onBack = DocumentTypeBackFunction(model)
		)
	}
}

@Composable
fun DocumentTypeList(
    state: DocumentTypeViewModel.State,
    onSelected: (IdDocumentItem) -> Unit,
    onBack: () -> Unit,
) {
	// While either visibleItems or selectedItem is null, the composable returns early and draws
	// nothing at all, not even the toolbar or the cancel button.
	val items = state.visibleItems ?: return
	val selectedItem = state.selectedItem ?: return

	// string resource ids
	val toolbarTitle = when (selectedItem) {
		is IdDocumentItem.Document -> R.string.document_type_selection_type_hint
		is IdDocumentItem.Residence -> R.string.onboarding_document_type_dialog_title_residence
	}

	Column(Modifier.fillMaxSize()) {
		SimpleToolbar(titleRes = toolbarTitle, onBack = onBack)

		// weight(1f) gives the list the height left over after the toolbar and the button, so the
		// button stays at the bottom while the rows scroll.
		Column(
			Modifier
				.weight(1f)
				.drawGradientBottomOverlay()
				.verticalScroll(rememberScrollState())
				.padding(vertical = verticalPadding)
		) {
			// Only the Other residence entry takes a localized text; permission and document
			// entries show their own name.
			items.forEach { item ->
				val title = when (item) {
					IdDocumentItem.Residence.Other -> Texts.getText(R.string.onboarding_alternative_scan_documents_other_residence_title)
					is IdDocumentItem.Residence.Permission -> item.name
					is IdDocumentItem.Document -> item.name
				}

				// A row shows as selected when its item equals state.selectedItem.
				DocumentTypeRow(
					title = title, selected = state.selectedItem == item, onClick = { onSelected(item) }
				)
			}
		}

		// Cancel shares the toolbar's back handler, so both close the picker without changing the
		// selection; its side padding reuses verticalPadding.
		SecondaryPositiveButton(
			Modifier
				.fillMaxWidth()
				.padding(
					start = verticalPadding,
					end = verticalPadding,
					bottom = verticalPadding
				),
			Texts.getText(R.string.common_storno),
			onClick = onBack
		)
	}
}

@Composable
fun DocumentTypeRow(
	title: String,
	selected: Boolean,
	onClick: () -> Unit
) {
	// The whole row and its radio button share one onClick, so tapping either one picks the item.
	Column(
		Modifier
			.clickable(onClick = onClick)
			.padding(horizontal = horizontalPadding, vertical = 0.dp)
	) {
		Row(
			Modifier
				.fillMaxWidth()
				.padding(vertical = 4.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// weight(1f) pushes the radio button to the right edge. A selected title is drawn in
			// the primary colour and the others in onSurface.
			Text(
				modifier = Modifier.weight(1f), text = title,
				color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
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
