/*
 * Shows the empty state of the rated events list: a looping animation, a title and a description,
 * stacked and centred in a padded column that fills the available space. It takes no parameters,
 * and all of its content comes from raw and string resources.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.theme.HorizontalPadding
import sk.o2.radost.base.theme.VerticalPadding
import sk.o2.text.Texts

@Composable
fun EmptyRatedEvents() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .b()
            .a(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberLottieComposition keeps the loaded composition across recompositions, so the raw
        // resource is loaded once. Its value is null until loading finishes, and LottieAnimation
        // draws nothing for null, so at first only the text may appear.
        val animationCompositionRes = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_payments)).value
        LottieAnimation(composition = animationCompositionRes, iterations = LottieConstants.IterateForever)

        Text(
            modifier = Modifier.padding(start = HorizontalPadding, top = VerticalPadding, end = HorizontalPadding),
            text = Texts.getText(R.string.rated_screen_empty_title),
            style = MaterialTheme.typography.d,
        )

        // The column only centres each child as a block, so TextAlign.Center is what centres the
        // individual lines of a description that wraps.
        HtmlText(
            text = Texts.getText(R.string.rated_screen_empty_description),
            modifier = Modifier.padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
            style = MaterialTheme.typography.i,
            textAlign = TextAlign.Center,
        )
    }
}
