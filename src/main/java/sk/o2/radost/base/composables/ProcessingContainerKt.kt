/*
 * Shows a full-size busy screen: a looping Lottie loader from the raw loader resource at the top,
 * a title below it and, when given, a centred message. Callers can pause the loader through
 * isPlaying, and the title defaults to the general processing text resolved through Texts.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.largePadding
import sk.o2.text.Texts

@Composable
fun ProcessingContainer(
    modifier: Modifier = Modifier,
    title: String = Texts.getText(R.string.general_processing),
    message: String? = null,
    isPlaying: Boolean = true
) {
    // The composition loads asynchronously, so progress.value is null at first and LottieAnimation
    // shows nothing until the resource is parsed.
    val progress = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(largePadding)
            .withTag("processingContainerColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = progress.value,
            isPlaying = isPlaying,
            iterations = LottieConstants.IterateForever
        )

        Text(
            modifier = Modifier.padding(top = 16.dp).withTag("processingContainerText"),
            text = title,
            style = MaterialTheme.typography.h4
        )

        // With a null message no third Text is emitted, so the column ends at the title and no
        // node carries the processingContainerMessage tag.
        if (message != null) {
            Text(
                modifier = Modifier.padding(top = 16.dp).withTag("processingContainerMessage"),
                text = message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
