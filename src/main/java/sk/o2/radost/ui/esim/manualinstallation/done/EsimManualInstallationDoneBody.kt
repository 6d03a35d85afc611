/*
 * Draws the success screen of the eSIM activation flow. A full-size Box pins two decorative
 * illustrations to the top corners and lays a padded column over them. That column centres a
 * checkmark, a title, HTML body text, a PUK heading and, when a PUK is given, the PUK card, with
 * one full-width button below. The composable keeps no state of its own: it reads its parameters
 * and passes both callbacks on unchanged. The caller decides what the PUK is, which button label
 * to show and what each click does.
 */
package sk.o2.radost.ui.esim.manualinstallation.done

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.screenContentPadding
import sk.o2.radost.base.theme.secondaryContentColor
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.radost.ui.esim.PukCodeCard
import sk.o2.text.Texts

@Composable
fun EsimManualInstallationDoneBody(
    puk: String?,
    isDone: Boolean,
    onCopyPukClick: (pukCode: String) -> Unit,
    onContinueButtonClick: () -> Unit,
) {
    // Box stacks its children, and the Column is declared after the two images, so it draws over
    // them wherever they overlap.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.ill_picture),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(R.drawable.ill_star_rating),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(screenContentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this inner column all the height the button leaves free. Its
            // content is centred in that space, and the button is pushed to the bottom of the
            // padded area.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ill_checkmark),
                    contentDescription = null
                )
                Text(
                    text = Texts.getText(R.string.esim_activation_01_success_title),
                    modifier = Modifier
                        .padding(top = itemSpacing)
                        .semantics(mergeDescendants = false) {},
                    style = MaterialTheme.typography.h2,
                    textAlign = TextAlign.Center
                )
                HtmlText(
                    text = Texts.getText(R.string.esim_activation_01_success_text),
                    modifier = Modifier
                        .padding(start = sectionSpacing, top = itemSpacing, end = sectionSpacing)
                        .wrapContentHeight(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                // The colour is worked out from the ambient LocalContentColor through
                // secondaryContentColor, not fixed. It follows whatever content colour the
                // surrounding surface sets.
                Text(
                    text = Texts.getText(R.string.esim_activation_01_success_puk_heading),
                    modifier = Modifier.padding(top = itemSpacing),
                    color = secondaryContentColor(LocalContentColor.current),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
                // Inside this branch the smart cast makes puk a non-null String, as PukCodeCard's
                // pukCode needs. When puk is null, the card and its copy action are left out,
                // while the heading above still renders.
                if (puk != null) {
                    PukCodeCard(
                        pukCode = puk,
                        onCopyPukClick = onCopyPukClick
                    )
                }
            }
            // Only the label depends on isDone: true gives common_done and false gives the success
            // button label. Both cases use the same onContinueButtonClick, so the caller must tell
            // them apart through its own state.
            val buttonTextId = if (isDone) {
                R.string.common_done
            } else {
                R.string.esim_activation_01_success_button_label
            }
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(buttonTextId),
                onClick = onContinueButtonClick
            )
        }
    }
}
