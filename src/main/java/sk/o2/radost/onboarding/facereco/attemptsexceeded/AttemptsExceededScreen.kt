/*
 * Renders the attempts-exceeded screen. The top-level composable wraps a stateless layout in
 * ScreenRoot and binds the layout's two callbacks to view model methods. The layout splits the
 * height between a scrollable, vertically centred content area and a full-width back button below
 * it. The content area holds a looping animation, a heading, a subtitle and a tappable card.
 * Beyond the scroll position and the loaded animation, the layout remembers nothing, so all
 * behaviour comes from the lambdas passed in.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.defaultSpacing
import sk.o2.radost.base.theme.grey
import sk.o2.radost.base.theme.screenPadding
import sk.o2.text.Texts

/**
 * onTryAgainClick is fed by onAlternativeStartClick, which ends in the alternative-start dialog.
 * onHomeClick is fed by onExitClick, which ends in the exit dialog.
 */
@Composable
fun AttemptsExceededScreen(viewModel: AttemptsExceededViewModel) {
    ScreenRoot {
        AttemptsExceededLayout(
            onTryAgainClick = viewModel::onAlternativeStartClick,
            onHomeClick = viewModel::onExitClick,
        )
    }
}

@Composable
fun AttemptsExceededLayout(onTryAgainClick: () -> Unit, onHomeClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(screenPadding)) {
        // weight(1f) gives this column all the height left after the button, so the button stays
        // at the bottom. verticalScroll lets long content scroll on short screens, while
        // Arrangement.Center centres it when it fits.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition loads asynchronously, and its value stays null until loading
            // finishes. Until then LottieAnimation draws nothing; once loaded, it repeats forever.
            val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.robot_star))
            LottieAnimation(composition = composition.value, iterations = LottieConstants.IterateForever)


            Text(
                modifier = Modifier
                    .padding(top = defaultSpacing)
                    .semantics {
                        // Marking this text as a heading lets screen readers announce it as one
                        // and jump to it.
                        heading()
                    },
                text = Texts.getText(R.string.facereco_attemptsexceeded_header),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )

            Text(
                modifier = Modifier.padding(top = defaultSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
                text = Texts.getText(R.string.facereco_attemptsexceeded_subheader),
            )

            // The 40dp top padding sets the card apart from the text above. The 1dp grey border
            // and 8dp corners outline it as the tappable option.
            Card(
                modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                backgroundColor = MaterialTheme.colors.surface,
                border = BorderStroke(1.dp, grey),
                shape = RoundedCornerShape(8.dp)
            ) {
                // clickable comes before padding in the chain, so the whole full-width area,
                // including the 16dp padding, responds to taps, not just the text glyphs.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onTryAgainClick)
                        .padding(16.dp),
                    text = Texts.getText(R.string.facereco_attemptsexceeded_alternative),
                )
            }
        }

        // Leaving only opens a dialog and has no loading state.
        SecondaryPositiveButton(Modifier.fillMaxWidth().padding(top = defaultSpacing),
            text = Texts.getText(R.string.back),
            onClick = onHomeClick)
    }
}
