/*
 * Draws the marketing consent screen as a scrolling, centred column: a title, a description, an
 * image, one consent card per approval item and a confirm button. The first overload only takes
 * the state and three callbacks. The overload taking the view model collects its state flow and
 * wires those callbacks to ApprovalChangeReference, UrlClickReference and ConfirmReference. A
 * card's checkbox shows item.approved from the state and only reports changes upward. So a toggle
 * becomes visible only once the view model's state has been reduced with the new value.
 */
package sk.o2.radost.settings.marketingapproval

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.approvals.ApprovalId
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.consentCard
import sk.o2.radost.base.theme.imageStartPadding
import sk.o2.text.Texts
import sk.o2.url.Url

@Composable
fun MarketingApprovalScreen(
    state: MarketingApprovalViewModel.State,
    onApprovalChange: (ApprovalId, Boolean) -> Unit,
    onUrlClick: (Url) -> Unit,
    onConfirm: () -> Unit,
) {
    // Padding comes before verticalScroll in the chain, so the 22dp margin stays around the
    // scrolling area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .padding(22.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .withTag("marketingApprovalScreenBodyContentColumn"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LocalizedText(
            res = R.string.mktApproval_title,
            modifier = Modifier.withTag("marketingApprovalScreenBodyContentTitle"),
            textAlign = TextAlign.Center,
            textStyle = MaterialTheme.typography.h3,
        )
        Spacer(Modifier.size(32.dp))
        LocalizedText(
            res = R.string.mktApproval_description,
            modifier = Modifier.withTag("marketingApprovalScreenBodyContentText"),
            textAlign = TextAlign.Center,
            textStyle = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.size(32.dp))
        Image(
            painter = painterResource(id = R.drawable.consents),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = imageStartPadding)
                .withTag("marketingApprovalScreenBodyContentImage"),
        )
        Spacer(Modifier.size(32.dp))
        // Cards follow the list order from the state, and an empty list shows no cards. The
        // remember inside this loop is tied to the card's position, not to approvalId. If the list
        // changes order or length, an expanded flag can end up on a different item.
        state.approvals.forEach { item ->
            // Whether the card's details are expanded; kept per card
            var expanded by remember { mutableStateOf(false) }
            // The when has no else branch, so a new MarketingApprovalItem subtype will not compile
            // until it gets a label here.
            consentCard(
                titleRes = item.titleResId,
                messageRes = R.string.login_termsAndConditions,
                body = Texts.getText(
                    when (item) {
                        is MarketingApprovalItem.Mkt21 -> R.string.mktApproval_checkboxLabel21
                        is MarketingApprovalItem.Mkt31 -> R.string.mktApproval_checkboxLabel31
                    },
                ),
                enabled = true,
                textRes = R.string.mktApproval_approvalLabel,
                expanded = expanded,
                onToggleExpand = { expanded = !expanded },
                checked = item.approved,
                onCheckedChange = { onApprovalChange(item.approvalId, it) },
                onLinkClick = { onUrlClick(item.url) },
            )
            // Added after every card, including the last one before the button.
            Spacer(Modifier.size(16.dp))
        }
        Spacer(Modifier.weight(1f))
        PrimaryPositiveButton(
            text = Texts.getText(R.string.global_confirm),
            onClick = { onConfirm() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Entry point used with a view model; the stateless overload does the drawing.
 */
@Composable
fun MarketingApprovalScreen(model: MarketingApprovalViewModel) {
    ScreenRoot {
        // Each reduce on the view model emits a new State, and this re-reads it so the screen
        // recomposes with the updated list.
        val state by model.state.collectAsState()
        // remember(model) keeps the same callback objects across recompositions and creates new
        // ones only when a different view model is passed in.
        MarketingApprovalScreen(
            state = state,
            onApprovalChange = remember(model) { ApprovalChangeReference(model) },
            onUrlClick = remember(model) { UrlClickReference(model) },
            onConfirm = remember(model) { ConfirmReference(model) },
        )
    }
}

private class PreviewApprovalChangeHandler : (ApprovalId, Boolean) -> Unit {
    override fun invoke(approvalId: ApprovalId, approved: Boolean) = Unit
}
