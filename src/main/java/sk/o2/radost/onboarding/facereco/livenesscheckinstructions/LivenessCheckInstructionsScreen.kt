/*
 * Lays out the instructions step: a progress toolbar, a scrollable block with a title, an HTML
 * body and three bullets, and two full-width buttons pinned below it. The entry composable binds
 * the buttons to action objects built from the view model. buildInstructionsContent receives only
 * two plain callbacks and holds no state besides the scroll position.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.buttonSpacing
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

@Composable
fun LivenessCheckInstructionsScreen(viewModel: LivenessCheckInstructionsViewModel) {
    ScreenRoot {
        buildInstructionsContent(
            onPrimaryClick = OpenLivenessCheckAction(viewModel),
            onSecondaryClick = ExitScreenAction(viewModel)
        )
    }
}

/**
 * Continue runs onPrimaryClick and the storno button runs onSecondaryClick; nothing else here
 * reacts to input.
 */
@Composable
fun buildInstructionsContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(
        Modifier.fillMaxSize()
    ) {
        curvedCenterProgressToolbar(50)

        // Padded area that holds the scrolling text block and, under it, the button pair.
        Column(
            Modifier
                .fillMaxSize()
                .padding(screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this block all the height the buttons leave free, which keeps the
            // buttons at the bottom; long text scrolls here instead of pushing them off screen.
            // The overlay modifier comes before verticalScroll, so it applies to the fixed
            // viewport rather than moving with the scrolled content.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Marked as a heading in semantics so accessibility services can navigate to it as
                // one.
                Text(
                    modifier = Modifier.semantics { heading() },
                    text = Texts.getText(R.string.liveness_instructions_title),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.darkBlueColor
                )
                // HtmlText renders the body string as HTML instead of showing it literally.
                HtmlText(
                    text = Texts.getText(R.string.liveness_instructions_text),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    modifier = Modifier.padding(bottom = buttonSpacing),
                    text = Texts.getText(R.string.liveness_instructions_bullets_title),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
                // The three bullet strings are fixed here; adding a point means adding a string
                // resource and a list entry.
                BulletList(
                    modifier = Modifier.fillMaxWidth(),
                    items = listOf(
                        Texts.getText(R.string.liveness_instructions_bullet_1),
                        Texts.getText(R.string.liveness_instructions_bullet_2),
                        Texts.getText(R.string.liveness_instructions_bullet_3)
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // Continue opens the liveness check through onPrimaryClick.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.purchase_continue),
                onClick = onPrimaryClick
            )
            // The 10.dp top padding separates it from the continue button above.
            SecondaryPositiveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                text = Texts.getText(R.string.common_storno),
                onClick = onSecondaryClick
            )
        }
    }
}
