/*
 * Draws the purchase start screen with a progress toolbar, a scrolling body and a continue button
 * pinned below it. The body holds a heading, an illustration, a subtitle, a two-item bullet list,
 * a card with a payment-methods image and a privacy-policy button that shows a logo. The screen
 * keeps no state of its own: every tap goes to the caller's lambdas, and isProcessing alone
 * decides the button's spinner and enabled state.
 */
package sk.o2.radost.purchase.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.BulletList
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.CustomContentButton
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.theme.ButtonTopPadding
import sk.o2.radost.base.theme.ImageTopPadding
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.text.Texts

/**
 * Let's go screen
 */
@Composable
fun LetsGoBody(
    isProcessing: Boolean,
    onBackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onProceedClick: () -> Unit,
) {
    // The outer column fills the screen and stacks the toolbar above everything else, so the
    // toolbar never scrolls away.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Toolbar
        curvedCenterProgressToolbar(30, onBackClick)

        // Centres its children horizontally and pads them top and bottom; the weighted scrolling
        // column takes the height, so the continue button sits at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = ScreenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Main content
            val scrollState = rememberScrollState()
            // weight(1f) gives this column all height the button leaves free; bottomGradientShadow
            // comes before verticalScroll, so it applies to the fixed viewport rather than the
            // scrolled content.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .bottomGradientShadow(scrollState)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    text = Texts.getText(R.string.approval_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ScreenPadding)
                        .semantics {
                            // Marking the title as a heading lets screen-reader users jump
                            // straight to it.
                            heading()
                        },
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it; the same holds for the other images here.
                Image(
                    modifier = Modifier
                        .padding(top = ImageTopPadding),
                    painter = painterResource(R.drawable.ic_document_with_wand),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                // The -40dp offset only moves where the group is drawn, pulling it up over the
                // illustration's lower edge; the space it takes in the layout stays where it was.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-40).dp)
                        .padding(horizontal = ScreenPadding)
                ) {
                    Text(
                        text = Texts.getText(R.string.approval_lets_go_title),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.h4,
                        textAlign = TextAlign.Center,
                    )
                    // Two list entries, each resolved from a string resource every time this
                    // recomposes.
                    BulletList(
                        modifier = Modifier.padding(top = 36.dp),
                        items = listOf(
                            Texts.getText(R.string.approval_lets_go_list_item_1),
                            Texts.getText(R.string.approval_lets_go_list_item_2),
                        )
                    )
                    // The Int form of RoundedCornerShape is a percentage, so each corner radius is
                    // 8% of the card's shorter side.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                        shape = RoundedCornerShape(8)
                    ) {
                        // ContentScale.Inside shrinks the image to fit the card width when it is
                        // larger but never enlarges a smaller one.
                        Image(
                            modifier = Modifier.fillMaxWidth(),
                            painter = painterResource(R.drawable.payment_methods),
                            contentDescription = null,
                            contentScale = ContentScale.Inside
                        )
                    }
                    // The text is start-aligned next to a 100×22dp logo fitted without cropping; a
                    // tap only calls onPrivacyPolicyClick.
                    CustomContentButton(
                        modifier = Modifier
                            .padding(top = ButtonTopPadding),
                        text = Texts.getText(R.string.approval_lets_go_privacy_policy),
                        textAlign = TextAlign.Start,
                        onClick = onPrivacyPolicyClick,
                        content = {
                            Image(
                                modifier = Modifier
                                    .size(100.dp, 22.dp),
                                painter = painterResource(R.drawable.tisak_logo),
                                contentDescription = null,
                                contentScale = ContentScale.Fit
                            )
                        }
                    )
                }
                Spacer(Modifier.weight(1f))
            }

            // Main button
            ProcessingAwareFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenPadding),
                text = Texts.getText(R.string.always_continue),
                processing = isProcessing,
                enabled = !isProcessing,
                onClick = onProceedClick
            )
        }
    }
}
