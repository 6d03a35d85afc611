/*
 * Plays a looping Lottie animation from a raw resource only while showAnimation is true, and
 * otherwise emits nothing.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.radost.R

@Composable
internal fun DialogAnimationContent(showAnimation: Boolean) {
    // The composition is requested inside this branch, so it is loaded and remembered only while
    // the flag is true; turning it false drops it from composition.
    if (showAnimation) {
        val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_exclamation_mark_rocks))
        LottieAnimation(
            composition = lottieComposition,
            iterations = LottieConstants.IterateForever
        )
    }
}
