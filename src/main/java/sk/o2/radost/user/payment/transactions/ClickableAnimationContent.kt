/*
 * Shows a looping Lottie animation from a raw resource in a fixed 120×200dp box and reports taps
 * through onClick.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
internal fun ClickableAnimationContent(onClick: () -> Unit) {
    // The composition loads asynchronously and is null until parsed, so nothing is drawn at first,
    // while the sized, clickable box still takes its space and accepts taps.
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            sk.o2.radost.R.raw.lottie_pig_backflip
        )
    )
    LottieAnimation(
        composition = lottieComposition,
        modifier = Modifier
            .size(120.dp, 200.dp)
            .clickable(onClick = onClick),
        iterations = LottieConstants.IterateForever
    )
}
