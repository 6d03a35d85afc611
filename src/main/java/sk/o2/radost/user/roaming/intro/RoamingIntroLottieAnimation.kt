/*
 * Shows a looping, tappable Lottie animation loaded from the roaming raw resource, drawn in a 90
 * dp box inside the default padding.
 */
package sk.o2.radost.user.roaming.intro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.radost.R
import sk.o2.radost.base.theme.DefaultPadding

@Composable
public fun AnimatedVisibilityScope.RoamingIntroLottieAnimation(
    onClick: () -> Unit
) {
    // The composition loads asynchronously and is kept across recompositions. Its value stays null
    // until loading finishes, so nothing is drawn at first.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_roaming))

    // Padding comes before size and clickable, so only the inner 90 dp box reacts to taps, not the
    // padded margin.
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier
            .padding(DefaultPadding)
            .size(90.dp)
            .clickable(onClick = onClick),
        iterations = LottieConstants.IterateForever,
    )
}
