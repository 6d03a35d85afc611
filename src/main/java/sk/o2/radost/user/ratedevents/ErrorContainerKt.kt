/*
 * Renders a full error state from an ErrorDetails: a looping error animation, the details' title
 * and message, and a retry button underneath that calls onRetryClick. The outer column places the
 * inner content column first and the button last, so the button sits below the message block. The
 * texts come from the ErrorDetails, while the button label comes from a fixed string resource.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.theme.ContentPadding
import sk.o2.text.Texts

@Composable
fun ErrorContainer(details: ErrorDetails, onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(bottom = ContentPadding).b(),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this column the height the button leaves over, and Arrangement.Center
        // centres the animation and texts inside that space. This keeps the button below them
        // instead of letting it float up under the message.
        Column(modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = ContentPadding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            val animationCompositionRes = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error)).value
            LottieAnimation(composition = animationCompositionRes, iterations = LottieConstants.IterateForever)

            Text(modifier = Modifier.padding(top = ContentPadding), text = details.title, style = MaterialTheme.typography.c)

            HtmlText(modifier = Modifier.padding(vertical = ContentPadding), text = details.message, style = MaterialTheme.typography.i, textAlign = TextAlign.Center)
        }

        // The button is measured before the weighted column. It spans the width minus the
        // horizontal padding, and the outer column's bottom padding keeps it off the lower edge.
        PrimaryPositiveButton(modifier = Modifier.fillMaxWidth().padding(horizontal = ContentPadding), label = Texts.getText(R.string.dashboard_error_retry), onClick = onRetryClick)
    }
}
