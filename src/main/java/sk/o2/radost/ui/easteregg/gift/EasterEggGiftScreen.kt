/*
 * Renders the easter egg gift screen: the screen composable collects the view model's state flow
 * and passes it, with two click callbacks, to a stateless content composable. The chosen gift
 * picks both the description text and the gift image. The upper part scrolls under a bottom
 * gradient shadow driven by the same scroll state. The join and back buttons sit below that
 * scrolling part and do not scroll.
 */
package sk.o2.radost.ui.easteregg.gift

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.bottomGradientShadow
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.grey
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.radost.base.theme.textPadding
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.text.Texts

/**
 * Entry point that binds the view model. Each state emission recomposes the content.
 */
@Composable
fun EasterEggGiftScreen(viewModel: EasterEggGiftViewModel) {
    ScreenRoot {
        // collectAsState is called without an initial value, so state always holds the flow's
        // current value and is never null.
        val state by viewModel.state.collectAsState()
        // The callbacks are small classes implementing () -> Unit, so the content receives plain
        // functions and never touches the view model. New instances are created on each
        // recomposition, because they are not remembered.
        EasterEggGiftContent(
            state = state,
            onJoinClicked = JoinClickedReference(viewModel),
            onBackClicked = PopControllerReference(viewModel),
        )
    }
}

/**
 * Stateless layout. It can be rendered from any State and any two lambdas.
 */
@Composable
fun EasterEggGiftContent(
    state: EasterEggGiftViewModel.State,
    onJoinClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Bottom padding keeps the last button clear of the screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This one scroll state must feed both the gradient shadow and verticalScroll, so that
            // the shadow reflects the real scroll position.
            val scrollState = rememberScrollState()

            // weight(1f) gives this column all the height left after the card and buttons are
            // measured. Only this part scrolls, and the buttons stay at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .bottomGradientShadow(scrollState)
                    .verticalScroll(scrollState),
            ) {
                // The heading semantics let screen readers announce the welcome text as a heading.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = screenPadding, top = screenPadding, end = screenPadding)
                        .semantics { heading() },
                    text = Texts.getText(R.string.easter_egg_welcome),
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )

                HtmlText(
                    modifier = Modifier
                        .padding(start = screenPadding, top = screenPadding, end = screenPadding)
                        .fillMaxWidth(),
                    text = Texts.getText(
                        when (state.gift) {
                            EasterEggGift.HOODIE -> R.string.easter_egg_premium_spotify
                            EasterEggGift.T_SHIRT -> R.string.easter_egg_premium_apple_tv
                            EasterEggGift.SHOPPING_BAG -> R.string.easter_egg_premium_google_play
                        }
                    ),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )

                // The Box stacks its children in order: the gift image, then the rotated badge at
                // the top end, then the fireworks, which are drawn last and therefore on top.
                Box {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 65.dp),
                            painter = painterResource(
                                id = when (state.gift) {
                                    EasterEggGift.HOODIE -> R.drawable.easter_egg_spotify_gift
                                    EasterEggGift.T_SHIRT -> R.drawable.easter_egg_apple_tv_gift
                                    EasterEggGift.SHOPPING_BAG -> R.drawable.easter_egg_google_gift
                                }
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                    }

                    // The modifiers apply in order: padding, then a fixed 135dp size, then TopEnd
                    // alignment in the parent Box. The 15-degree rotation comes last, so the badge
                    // image and its text turn together about the badge centre.
                    Box(
                        modifier = Modifier
                            .padding(start = screenPadding, top = sectionSpacing, end = screenPadding)
                            .size(135.dp)
                            .align(Alignment.TopEnd)
                            .rotate(15f),
                    ) {
                        Image(
                            modifier = Modifier
                                .size(135.dp),
                            painter = painterResource(R.drawable.easter_egg_multiple_gifts),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )

                        // Centred over the badge image. Horizontal textPadding keeps the text
                        // inside the 135dp square.
                        HtmlText(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = textPadding),
                            text = Texts.getText(R.string.easter_egg_hurry_up),
                            style = MaterialTheme.typography.body2,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The composition loads asynchronously. It stays null at first, and the
                    // animation draws nothing until it is ready.
                    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.easter_egg_fireworks))

                    // With no alignment set, the animation sits at the Box's top start. It has a
                    // fixed 150dp height, and FillHeight scales it to that height.
                    LottieAnimation(
                        modifier = Modifier
                            .height(150.dp),
                        composition = composition,
                        contentScale = ContentScale.FillHeight,
                    )
                }
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = screenPadding, top = 8.dp, end = screenPadding),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, grey),
                backgroundColor = MaterialTheme.colors.surface
            ) {}

            // spacedBy puts exactly 10dp between the two buttons, and no extra space outside them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = screenPadding, top = 12.dp, end = screenPadding),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                PrimaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.easter_egg_join),
                    onClick = onJoinClicked,
                )

                SecondaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.general_back),
                    onClick = onBackClicked,
                )
            }
        }
    }
}
