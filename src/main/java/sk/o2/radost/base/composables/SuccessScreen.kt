/*
 * Draws a result screen: a title and a message centred above a full-width button that hands
 * control back through onOpenMain. The outer column holds the padding and the horizontal centring.
 * The weighted inner column takes all the height the button leaves, so the texts centre in it
 * while the button stays at the bottom.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import sk.o2.radost.R
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.screenHorizontalPadding
import sk.o2.radost.base.theme.spacingMedium
import sk.o2.text.Texts

/** A result screen: a centred title and message, and a button that takes the user on. */
@Composable
fun SuccessScreen(title: String, message: String, onOpenMain: () -> Unit) {
    ScreenRoot {
        // A single padding value applies screenHorizontalPadding (16dp) to all four sides, top and
        // bottom included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(screenHorizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) centres the texts in the height the button leaves free.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Marked as a heading so screen readers announce it as one and can jump to it.
                Text(
                    modifier = Modifier.semantics { heading() },
                    text = title,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )
                // spacingMedium is 16dp, not the 12dp of DimenM.
                Text(
                    modifier = Modifier.padding(top = spacingMedium),
                    text = message,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }

            // Its label is always the shared done text, whatever title and message the caller
            // passes.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.common_done_btn),
                onClick = onOpenMain,
            )
        }
    }
}
