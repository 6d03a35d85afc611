/*
 * Renders the zone info dialog from the view model state. The dialog shows the zone's name and a
 * close button. Its body is either plain text or a clickable link, depending on whether a roaming
 * URL has arrived. renderContent collects the view model's state and wires the link and close
 * actions to its methods.
 */
package sk.o2.radost.user.roaming.dialog.info

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.text.Texts

@Composable
fun showScreen(
    state: ZoneInfoDialogViewModel.State,
    onLinkClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The when has no else branch, so adding a RoamingZone entry fails compilation until it is
    // mapped here.
    val zoneName = when (state.roamingZone) {
        RoamingZone.ZONE_1 -> R.string.roaming_zone_a
        RoamingZone.ZONE_2 -> R.string.roaming_zone_b
        RoamingZone.ZONE_3 -> R.string.roaming_zone_c
    }
    DialogWithText(
        text = Texts.getText(zoneName),
        style = DialogStyle.Informational(secondaryText = Texts.getText(R.string.close), onSecondaryButtonClick = onDismissClick),
        content = {
            val roamingUrl = state.roamingUrl
            if (roamingUrl != null) {
                val url = roamingUrl.value
                val tag = "Link"
                val detailsText = stringResource(R.string.all_for_details_and_submit_order)
                val annotatedString = buildAnnotatedString {
                    append(detailsText)
                    append(" ")
                    // The annotation covers only the URL span, so clicks on the leading details
                    // text find no annotation and do nothing.
                    pushStringAnnotation(tag = tag, annotation = url)
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(url.substringAfter("https://"))
                    }
                    pop()
                }
                // Querying the annotations with start and end both equal to offset returns only
                // those covering the tapped character. The annotated URL itself is ignored,
                // because linkClicked reads the URL from state.
                ClickableText(
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = tag,
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let { onLinkClick() }
                    }
                )
            } else {
                // Shown while roamingUrl is still null, before the repository has emitted.
                BasicText(text = stringResource(R.string.all_for_details))
            }
        },
    )
}

@Composable
fun ZoneInfoDialogViewModel.renderContent() {
    // collectAsState triggers recomposition each time the view model's state changes.
    val State = state.collectAsState()
    showScreen(
        state = State.value,
        onLinkClick = this::linkClicked,
        onDismissClick = this::dismissClicked,
    )
}
