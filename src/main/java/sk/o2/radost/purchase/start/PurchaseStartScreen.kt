/*
 * Draws the purchase start screen: a toolbar, a scrolling block with a title, HTML text and two
 * bullets, and two full-width buttons kept below it. PurchaseStartScreen binds the three user
 * actions to view model methods and hands them to PurchaseStartContent, which holds no state and
 * only forwards clicks, so it can be drawn without a view model.
 */
package sk.o2.radost.purchase.start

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
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

/**
 * Uses method references, so each click calls the view model directly; nothing from the view
 * model's state is read here.
 */
@Composable fun PurchaseStartScreen(viewModel: PurchaseStartViewModel) {
    ScreenRoot {
        PurchaseStartContent(
                onPrimaryClick = viewModel::faceRecoClicked,
                onSecondaryClick = viewModel::alternativeStartClicked,
                onBackClick = viewModel::closeClicked
        )
    }
}

@Composable fun PurchaseStartContent(
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onBackClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The toolbar back action is the only user of onBackClick, which PurchaseStartScreen maps
        // to closing the screen.
        curvedCenterProgressToolbar(branch = 10, onBack = onBackClick)
        Column(
                modifier = Modifier.fillMaxSize().padding(screenPadding),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this block all the height left after the button column, so long
            // text scrolls here while both buttons stay on screen.
            Column(
                    modifier = Modifier.weight(1f).drawGradientBottomOverlay().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
            ) {
                // The heading semantics let accessibility services treat the title as a heading
                // when moving through the screen.
                Text(
                        text = Texts.getText(R.string.purchase_start_title),
                        style = MaterialTheme.typography.h2,
                        color = MaterialTheme.colors.darkBlueColor,
                        modifier = Modifier.fillMaxWidth().semantics { heading() }
                )
                HtmlText(Texts.getText(R.string.purchase_start_text), modifier = Modifier.padding(top = screenPadding).fillMaxWidth(), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
                // strokeWidth reuses screenPadding, so changing the screen padding also changes
                // the bullet stroke.
                BulletList(items = listOf(
                    Texts.getText(R.string.purchase_start_bullet_1),
                    Texts.getText(R.string.purchase_start_bullet_2)
                ), modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 36.dp, bottom = screenPadding),
                    strokeWidth = screenPadding
                )

                Spacer(modifier = Modifier.weight(1f))
            }
            // The 12 dp top padding separates the buttons from the scrolling block, and spacedBy
            // puts a fixed 10 dp gap between the two buttons.
            Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                PrimaryPositiveButton(modifier = Modifier.fillMaxWidth(), onClick = onPrimaryClick, text = Texts.getText(R.string.purchase_start_face_reco))
                SecondaryPositiveButton(modifier = Modifier.fillMaxWidth(), onClick = onSecondaryClick, text = Texts.getText(R.string.purchase_start_alternative))
            }
        }
    }
}
