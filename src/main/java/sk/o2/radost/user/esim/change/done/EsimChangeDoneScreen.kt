/*
 * Renders the completion screen of the eSIM change flow. EsimChangeDoneScreen collects the view
 * model's state and wraps the model in the two action classes. EsimChangeDoneLayout is stateless
 * and takes only the PUK code and the callbacks, so any caller can drive it. The layout draws
 * decorative images behind a column: its upper part centres the text and the optional PUK card,
 * and its bottom holds the continue button.
 */
package sk.o2.radost.user.esim.change.done

import sk.o2.radost.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.spacingMedium
import sk.o2.radost.base.theme.spacingSmall
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.radost.ui.esim.PukCodeCard
import sk.o2.text.Texts

@Composable
fun EsimChangeDoneScreen(model: EsimChangeDoneViewModel) {
    // collectAsState recomposes the screen for every State the view model reduces, so a PUK code
    // that arrives later shows up without extra wiring.
    val state by model.state.collectAsState()

    ScreenRoot {
        // The action instances are created again on each recomposition; each one only forwards to
        // the model.
        EsimChangeDoneLayout(
            pukCode = state.pukCode,
            onCopyPukCode = EsimChangeDoneCopyAction(model),
            onOpenNext = EsimChangeDoneOpenNextAction(model)
        )
    }
}

/**
 * A null pukCode hides the PUK card entirely; everything else is fixed text from resources.
 */
@Composable
fun EsimChangeDoneLayout(
    pukCode: String?,
    onCopyPukCode: (pukCode: String) -> Unit,
    onOpenNext: () -> Unit
) {
    // In a Box, later children draw on top, so the two corner images sit underneath the content
    // column.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both images are decorative, so contentDescription is null and accessibility services
        // skip them.
        Image(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp),
            painter = painterResource(R.drawable.esim_info_background),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp),
            painter = painterResource(R.drawable.ic_shape_containers),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        // The 22.dp padding keeps the text and the button off the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all the height left over after the button. That keeps
            // the button at the bottom and centres this block vertically in the remaining space.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_icons_flow_02),
                    contentDescription = null
                )

                // Marked as a heading so screen reader users can jump straight to it.
                Text(
                    modifier = Modifier
                        .padding(top = spacingMedium)
                        .semantics {
                            heading()
                        },
                    text = Texts.getText(R.string.easy_esim_change_activation_header),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )

                // The instructions come from an HTML string resource, so HtmlText renders its
                // markup where plain Text would not.
                HtmlText(
                    modifier = Modifier
                        .padding(start = spacingSmall, top = spacingMedium, end = spacingSmall)
                        .fillMaxWidth(),
                    text = Texts.getText(R.string.easy_esim_activate_instructions_html),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                // This secondary note is dimmed by applying content alpha to the current content
                // color.
                Text(
                    modifier = Modifier.padding(top = spacingMedium),
                    text = Texts.getText(R.string.easy_esim_activate_note_text),
                    textAlign = TextAlign.Center,
                    color = withContentAlpha(LocalContentColor.current),
                    style = MaterialTheme.typography.body2
                )

                // The null check also smart-casts pukCode to String, which PukCodeCard requires.
                if (pukCode != null) {
                    PukCodeCard(
                        pukCode = pukCode,
                        onCopyPukClick = onCopyPukCode
                    )
                }
            }

            // The button sits outside the weighted column, so it stays at the bottom however much
            // text appears above it.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.easy_esim_call_social_action),
                onClick = onOpenNext
            )
        }
    }
}
