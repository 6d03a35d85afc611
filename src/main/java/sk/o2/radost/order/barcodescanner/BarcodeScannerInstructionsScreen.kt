/*
 * Renders the barcode-scanner instructions screen: a toolbar with a back action, a scrollable
 * block with a heading, subtitle, illustration, description and three bullet points, and a
 * continue button held below that block. BarcodeScannerInstructionsScreen wraps the screen in
 * ScreenRoot and hands the view model to BarcodeScannerInstructionsComposable, which turns it into
 * the two callbacks that BarcodeScannerInstructionsContent takes. The content reads no view-model
 * state of its own and gets every string from Texts by resource id. That means it can be driven by
 * any pair of plain lambdas.
 */
package sk.o2.radost.order.barcodescanner

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.bulletSpacing
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

@Composable
fun BarcodeScannerInstructionsScreen(model: BarcodeScannerInstructionsViewModel) {
    ScreenRoot {
        BarcodeScannerInstructionsComposable(model)
    }
}

@Composable
fun BarcodeScannerInstructionsContent(
    onContinue: () -> Unit,
    onBack: () -> Unit
) {
    // The outer column stacks the toolbar above the padded body and fills the screen. This gives
    // the body's weighted child a bounded height to share.
    Column (
        modifier = Modifier.fillMaxSize()
    ) {
        curvedCenterProgressToolbar(
            80,
            onBack = onBack,
        )
        Column (
            modifier = Modifier
                .fillMaxSize()
                .padding(screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this scrolling block all the height left after the button column.
            // Long text scrolls inside it while the continue button stays below it. The gradient
            // overlay comes before verticalScroll in the modifier chain.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            // Lets UI tests find the heading through the semantics tree.
                            testTag = "activation_complete_heading"
                        },
                    text = Texts.getText(R.string.scan_barcode_instructions_title),
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    text = Texts.getText(R.string.scan_barcode_instructions_subtitle),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center
                )
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = screenPadding),
                    painter = painterResource(R.drawable.sim_in_napkin),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    text = Texts.getText(R.string.scan_barcode_instructions_description),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center
                )
                // The three bullet strings are looked up on each recomposition and shown in the
                // order listed. bulletSpacing is passed as the stroke width.
                BulletList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 36.dp),
                    items = listOf(
                        Texts.getText(R.string.scan_barcode_instructions_bullet_1),
                        Texts.getText(R.string.scan_barcode_instructions_bullet_2),
                        Texts.getText(R.string.scan_barcode_instructions_bullet_3)
                    ),
                    strokeWidth = bulletSpacing,
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            // This column sits outside the scrolling column, so the button does not scroll away
            // with the text. spacedBy puts 10 dp between any children.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                val continueText = Texts.getText(R.string.onboarding_almost_there_next_button)
                // onContinue comes from the caller. On this screen it is the action that requests
                // the camera permission.
                PrimaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = continueText,
                    onClick = onContinue
                )
            }
        }
    }
}
