/*
 * Shows the step where the user picks the issuing country and the document type, and turns each
 * tap into Conductor navigation or a view model call. DocumentTypeSelectionScreen collects the
 * view model's state and passes it, with one callback per action, into
 * DocumentTypeSelectionContent, which draws only from that state and the callbacks. The two picker
 * callbacks push child controllers and set their targetController to the current controller so the
 * child can reach it. Continue sends the country and type to the view model only when both are
 * present. getDocumentTypeLabelRes maps each DocumentType to its label string.
 */
package sk.o2.radost.documenttypeselection

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.base.android.putEnum
import sk.o2.base.android.putId
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.DocumentType
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ClickableTextRow
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.CustomContentButton
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.theme.CardBorder
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.darkBlue
import sk.o2.radost.base.ui.verticalSlideTransaction
import sk.o2.text.Texts
import sk.o2.facereco.toDocumentCountry
import sk.o2.radost.documenttypeselection.country.DocumentIssuingCountrySelectionController
import sk.o2.radost.documenttypeselection.reasoning.DocumentCaptureReasoningDialogController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeStartDialogController
import sk.o2.radost.documenttypeselection.documenttype.DocumentTypeOptionsController

@Composable
internal fun DocumentTypeSelectionScreen(model: DocumentTypeSelectionViewModel) {
    // collectAsState recomposes the content on every emission, but the callbacks below read
    // model.state.value when they run, so a click acts on the latest state and not on the snapshot
    // from the last composition.
    val state = model.state.collectAsState()
    ScreenRoot {
        DocumentTypeSelectionContent(
            state = state.value,
            onCountryClick = {
                val selectedCountry = model.state.value.selectedCountry
                if (selectedCountry != null) {
                    // Does nothing until a country is selected; otherwise it opens the country
                    // picker with the current id so the picker starts from it.
                    val controller = model.controller
                    val bundle = Bundle()
                    bundle.putId("key.selected_country_id", selectedCountry.id)
                    val next = DocumentIssuingCountrySelectionController(bundle)
                    // Linking the picker to this controller gives it a controller to report back
                    // to; without it the picker has no target.
                    next.targetController = controller
                    controller.router.pushController(verticalSlideTransaction(next))
                }
            },
            onDocumentTypeClick = {
                val value = model.state.value
                val selectedCountry = value.selectedCountry
                if (selectedCountry != null) {
                    // Both a country and a type must be selected, or the tap is ignored.
                    val selectedDocumentType = value.selectedDocumentType
                    if (selectedDocumentType != null) {
                        val controller = model.controller
                        val bundle = Bundle()
                        // This picker uses different keys than the country picker:
                        // "key.country_id" for the country and "key.selected_document_type" for
                        // the current type.
                        bundle.putId("key.country_id", selectedCountry.id)
                        bundle.putEnum("key.selected_document_type", selectedDocumentType)
                        val next = DocumentTypeOptionsController(bundle)
                        next.targetController = controller
                        controller.router.pushController(verticalSlideTransaction(next))
                    }
                }
            },
            onContinueClick = {
                // Continues only with a selected, supported country and a selected type.
                val value = model.state.value
                val documentCountry = value.selectedCountry?.id?.toDocumentCountry()
                val documentType = value.selectedDocumentType
                if (documentCountry != null && documentType != null) {
                    model.continueClicked(documentCountry, documentType)
                }
            },
            onAlternativeClick = {
                val controller = model.controller
                controller.router.pushDialogOnce("AlternativeStartDialog") {
                    // Only this dialog gets a targetController; the reasoning dialog below gets
                    // none.
                    PurchaseAlternativeStartDialogController().also { it.targetController = controller }
                }
            },
            onReasoningClick = {
                model.controller.router.pushDialogOnce("reasoning") {
                    DocumentCaptureReasoningDialogController()
                }
            },
            onNavigateBack = {
                val controller = model.controller
                controller.router.popController(controller)
            },
        )
    }
}

@Composable
internal fun DocumentTypeSelectionContent(
    state: DocumentTypeSelectionViewModel.State,
    onCountryClick: () -> Unit,
    onDocumentTypeClick: () -> Unit,
    onContinueClick: () -> Unit,
    onAlternativeClick: () -> Unit,
    onReasoningClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Receives onNavigateBack, which pops this controller from its router.
        curvedCenterProgressToolbar(30, onNavigateBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(DefaultPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One scroll state is shared by bottomGradientShadow and verticalScroll, so the shadow
            // follows the real scroll position.
            val scrollState = rememberScrollState()
            // weight(1f) gives the scrollable part all the height the buttons leave, so the
            // buttons stay at the bottom however long the content is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .bottomGradientShadow(scrollState)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = Texts.getText(R.string.document_type_selection_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { heading() },
                    color = MaterialTheme.colors.darkBlue,
                    style = MaterialTheme.typography.h2,
                )

                // With a single option there is nothing to choose, so the row is not clickable
                val isSingleCountry = state.filteredCountries.size == 1
                // Shows an empty string until a country is selected. A null onClick makes the row
                // not clickable, but only when there is exactly one country; an empty list still
                // leaves it clickable.
                ClickableTextRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    text = state.selectedCountry?.name ?: "",
                    label = Texts.getText(R.string.document_type_selection_country_hint),
                    hideIcon = isSingleCountry,
                    onClick = if (isSingleCountry) null else onCountryClick,
                )

                // Same rule as the country row: exactly one document type hides the icon and drops
                // the click handler, while zero or several types keep both.
                val isSingleDocumentType = state.documentTypes.size == 1
                ClickableTextRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = state.selectedDocumentType
                        ?.let { Texts.getText(it.getDocumentTypeLabelRes()) }
                        ?: "",
                    label = Texts.getText(R.string.document_type_selection_type_hint),
                    hideIcon = isSingleDocumentType,
                    onClick = if (isSingleDocumentType) null else onDocumentTypeClick,
                )

                Card(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    MaterialTheme.colors.primary,
                    BorderStroke(1.dp, CardBorder),
                    RoundedCornerShape(8.dp),
                ) {
                }

                // Opens the reasoning dialog through onReasoningClick; its content slot is passed
                // as an empty lambda.
                CustomContentButton(
                    Modifier
                        .padding(top = DefaultPadding)
                        .align(Alignment.CenterHorizontally),
                    Texts.getText(R.string.document_type_selection_reasoning),
                    content = {},
                    onClick = onReasoningClick,
                )

                Spacer(Modifier.weight(1f))
            }
            // Kept outside the scrolling column, so both buttons stay on screen while the content
            // above scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The button is always shown as enabled; the check for a country and a type
                // happens only inside onContinueClick.
                PrimaryPositiveButton(
                    Modifier.fillMaxWidth(),
                    Texts.getText(R.string.purchase_continue),
                    onClick = onContinueClick,
                )
                SecondaryPositiveButton(
                    Modifier.fillMaxWidth(),
                    Texts.getText(R.string.document_type_selection_alternative),
                    onClick = onAlternativeClick,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it compiles only while these four branches cover every
 * DocumentType. A new type therefore needs its own label here.
 */
fun DocumentType.getDocumentTypeLabelRes(): Int {
    return when (this) {
        DocumentType.IDENTITY_CARD -> R.string.document_type_identity_card
        DocumentType.PASSPORT -> R.string.document_type_passport
        DocumentType.IDENTITY_CARD_ELECTRONIC -> R.string.document_type_identity_card_electronic
        DocumentType.DRIVING_LICENCE -> R.string.document_type_driving_licence
    }
}
