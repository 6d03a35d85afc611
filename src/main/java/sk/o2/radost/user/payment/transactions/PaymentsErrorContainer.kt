/*
 * Renders the payments error state as a centred column with a looping animation, a title and a
 * body text, each tagged through withTag.
 */
package sk.o2.radost.user.payment.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.R
import sk.o2.radost.base.theme.spacing
import sk.o2.text.Texts

@Composable
internal fun PaymentsErrorContainer() {
    // Fills the available space and centres the children vertically and horizontally, with
    // horizontal padding of spacing on both sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing)
            .withTag("paymentsErrorContainerColumn"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation uses the same raw resource as the dialog animation; it loads
        // asynchronously, so nothing is drawn until it has parsed, and it then repeats forever.
        val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_exclamation_mark_rocks))
        LottieAnimation(
            composition = lottieComposition,
            iterations = LottieConstants.IterateForever
        )
        // The title is marked as a heading in semantics, so accessibility services can jump to it;
        // its text comes from Texts.getText with a string resource id.
        Text(
            modifier = Modifier
                .padding(top = spacing)
                .semantics { heading() }
                .withTag("paymentsErrorContainerTitle"),
            text = Texts.getText(R.string.payments_error_container_title),
            style = MaterialTheme.typography.h3,
        )
        // The body uses HtmlText rather than Text and is centred, with vertical padding separating
        // it from the title above.
        HtmlText(
            modifier = Modifier
                .padding(vertical = spacing)
                .withTag("paymentsErrorContainerText"),
            text = Texts.getText(R.string.payments_error_container_text),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
