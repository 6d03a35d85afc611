/*
 * Shows an error state that fills its container: a looping sad-face animation, an optional heading
 * and an HTML-formatted message are centred in the space above up to two full-width action
 * buttons. InlineErrorViewForDetails only unpacks an ErrorDetails into a title and a message and
 * passes them on to InlineErrorView. Each button is drawn only when its callback is non-null, so a
 * caller hides an action by passing null.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import sk.o2.base.viewmodel.ErrorDetails
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.DimensMedium
import sk.o2.radost.base.theme.DimensSmall
import sk.o2.radost.base.theme.DimensXXLargeV18
import sk.o2.text.Texts

@Composable
fun InlineErrorView(
    modifier: Modifier = Modifier,
    title: String?,
    message: String,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(DimensMedium)
    ) {
        // The weight(1f) gives this column all the height left after the buttons. The buttons
        // therefore sit at the bottom, and the animation and text are centred vertically in the
        // remaining area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition is read through a delegate with by, so this block recomposes once
            // the raw resource has loaded and the animation can start.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sadface))
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
            Spacer(modifier = Modifier.height(DimensSmall))
            // A null title skips both the heading and its spacer, so the message follows the
            // animation after a single DimensSmall gap.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    style = MaterialTheme.typography.h3,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(DimensSmall))
            }
            HtmlText(
                text = message,
                style = MaterialTheme.typography.body1
            )
        }
        // The primary button always gets the retry string as its label, whatever primaryAction
        // does.
        if (primaryAction != null) {
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.retry_button),
                onClick = primaryAction
            )
        }
        if (secondaryAction != null) {
            // The top padding applies even when no primary button is shown, so a lone secondary
            // button still sits DimensXXLargeV18 below the text area.
            SecondaryPositiveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DimensXXLargeV18),
                text = Texts.getText(R.string.edit),
                onClick = secondaryAction
            )
        }
    }
}

@Composable
fun InlineErrorViewForDetails(
    modifier: Modifier = Modifier,
    errorDetails: ErrorDetails,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
) {
    InlineErrorView(
        modifier = modifier,
        title = errorDetails.title,
        message = errorDetails.message,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction
    )
}
