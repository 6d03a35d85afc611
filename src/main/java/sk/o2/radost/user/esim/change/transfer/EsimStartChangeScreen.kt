/*
 * Shows the screen that starts a switch to eSIM, driven by the state flow of
 * EsimStartChangeViewModel. EsimStartChangeScreen collects that state and hands plain values and
 * the model's methods to EsimStartChangeLayout, which holds no state of its own and can be
 * previewed with fixed inputs. The hasEsim flag picks the title and decides whether the HTML body
 * appears, while isProcessing goes to the bottom button. Taps flow back to the model: back pops
 * the controller, the link button opens an info dialog, and the bottom button starts the change
 * request.
 */
package sk.o2.radost.user.esim.change.transfer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.contentSpacing
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

@Composable
fun EsimStartChangeScreen(model: EsimStartChangeViewModel) {
    // collectAsState recomposes the layout for each new State the model emits, such as
    // isProcessing going true and then false around one request.
    val state by model.state.collectAsState()

    ScreenRoot {
        EsimStartChangeLayout(
            isProcessing = state.isProcessing,
            hasEsim = state.hasEsim,
            onBack = model::popController,
            onLinkClick = model::showEsimInfo,
            onStartClick = model::startInstall
        )
    }
}

@Composable
fun EsimStartChangeLayout(
    isProcessing: Boolean,
    hasEsim: Boolean,
    onBack: () -> Unit,
    onLinkClick: () -> Unit,
    onStartClick: () -> Unit
) {

    // The outer column stacks the toolbar over the content, and only the inner column gets
    // screenPadding, so the toolbar itself is not inset.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SimpleToolbarWithTitle(title = "", onBack = onBack)
        Column(
            modifier = Modifier.padding(screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height left over after the bottom button, so
            // the button stays pinned at the bottom and the image, title, body and link are
            // centred in the space above it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .withTag(tag = "esimStartChangeScreenColumn"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription keeps screen readers off the image, and the title
                // below carries the meaning instead.
                Image(
                    painter = painterResource(R.drawable.esim_change),
                    contentDescription = null,
                    modifier = Modifier.withTag(tag = "esimStartChangeScreenImage")
                )

                // For example, hasEsim true shows esim_start_change_title and false shows
                // esim_start_get_title; heading() lets screen readers jump to this text as a
                // heading.
                Text(
                    text = Texts.getText(
                        if (hasEsim) R.string.esim_start_change_title
                        else R.string.esim_start_get_title
                    ),
                    modifier = Modifier
                        .padding(top = contentSpacing)
                        .semantics { heading() }
                        .withTag(tag = "esimStartChangeScreenTitle"),
                    style = MaterialTheme.typography.h3
                )

                // The body is shown only when hasEsim is true; otherwise the link button follows
                // the title directly.
                if (hasEsim) {
                    HtmlText(
                        text = Texts.getText(R.string.esim_start_change_content),
                        modifier = Modifier.padding(top = contentSpacing)
                            .withTag(tag = "esimStartChangeScreenHtmlText"),
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center
                    )
                }

                TextOnlyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = contentSpacing)
                        .withTag(tag = "esimStartChangeScreenLinkButton"),
                    text = Texts.getText(R.string.esim_start_link),
                    onClick = onLinkClick
                )
            }

            // This button sits outside the weighted column, so it stays at the bottom, and it gets
            // isProcessing so it can reflect a request that is still running.
            ProcessingAwareFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .withTag(tag = "esimStartChangeScreenProcessingAwareFilledButton"),
                text = Texts.getText(R.string.esim_start_button_text),
                processing = isProcessing,
                onClick = onStartClick
            )
        }
    }
}
