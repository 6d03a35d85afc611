/*
 * Draws the stop-shop interruption screen as a full-screen column. Its upper part scrolls and
 * holds layered artwork, a looping animation, a heading and a description, while a single button
 * stays below it. The entry point only wires the view model's click handler into a layout that
 * takes a plain callback, so the layout never touches the view model.
 */
package sk.o2.radost.purchase.interruption

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.radost.base.composables.NeutralButton
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.SecondaryPadding
import sk.o2.radost.R
import sk.o2.text.Texts

@Composable
fun PurchaseStopShopScreen(model: PurchaseStopShopViewModel) {
    // The method reference means every button press calls buttonClicked on this model.
    StopShopLayout(onClick = model::buttonClicked)
}

@Composable
fun StopShopLayout(
    onClick: () -> Unit
) {
    // Downward offset for the top-end overlay image only; the background image uses its own 30 dp
    // offset.
    val height = 80.dp
    // Fills the screen with the theme background, keeps content clear of the system bars, then
    // adds vertical padding at top and bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
            .systemBarsPadding()
            .padding(vertical = DefaultPadding)
    ) {
        // Weight 1f gives this column all the height the button leaves, which keeps the button at
        // the bottom. Its bottom padding comes after verticalScroll, so it is added to the end of
        // the scrollable content rather than shrinking the viewport.
        Column(
            modifier = Modifier
                .weight(1f)
                .drawGradientBottomOverlay(color = MaterialTheme.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(bottom = DefaultPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // upper drawables and animation
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DefaultPadding),
                contentAlignment = Alignment.TopStart

            ) {
                // Decorative images pass a null contentDescription, so accessibility services skip
                // them. This one sits at the top start, shifted down 30 dp.
                Image(
                    painter = painterResource(id = R.drawable.background_stopshop),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset(y = 30.dp)
                )
                // Sits at the top end, shifted down by height, that is 80 dp.
                Image(
                    painter = painterResource(id = R.drawable.purchase_stopshop_overlay_left),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(y = height)
                )
                // The composition loads asynchronously and is null until ready, so LottieAnimation
                // draws nothing at first. Once loaded, it loops forever, centred and drawn over
                // both images because it is the Box's last child.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.stopshop_onboarding_lottie))
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = SecondaryPadding),
                    iterations = LottieConstants.IterateForever
                )
            }

            // heading and description
            Spacer(modifier = Modifier.weight(1f))
            // The heading semantics let screen readers jump to this text as a heading.
            Text(
                text = Texts.getText(R.string.purchase_error_screen_stopshop_heading),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DefaultPadding)
                    .semantics { heading() },
                style = MaterialTheme.typography.h1
            )
            // Fixed 46 dp side insets and centred alignment set the description's line width
            // independently of the theme paddings.
            Text(
                text = Texts.getText(R.string.purchase_error_screen_stopshop_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 46.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
        // Kept outside the scrolling column, so it stays visible however long the text grows. It
        // has no bottom padding because the outer column already pads vertically.
        NeutralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DefaultPadding, top = DefaultPadding, end = DefaultPadding),
            text = Texts.getText(R.string.purchase_error_screen_stopshop_buttonText),
            onClick = onClick
        )
    }
}
