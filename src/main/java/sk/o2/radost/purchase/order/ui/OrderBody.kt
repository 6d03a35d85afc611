/*
 * Draws the order processing screen as a full-height column, with a processing container above an
 * optional retry button. The two flags pick the message, whether the animation plays and whether
 * the button appears. The retry callback goes straight to the button.
 */
package sk.o2.radost.purchase.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.base.theme.DefaultMargin
import sk.o2.text.Texts

@Composable
fun OrderBody(
    loading: Boolean,
    enabled: Boolean,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(bottom = DefaultMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A weight of 1f makes the container take all the height the button leaves free, which
        // keeps the button at the bottom. For example, loading false with enabled true gives the
        // error text, a stopped animation and the button.
        ProcessingContainer(
            modifier = Modifier
                .weight(1f),
            // The error text is shown only when a retry is offered and nothing is loading
            message = if (!enabled || loading) {
                Texts.getText(R.string.purchase_order_processing)
            } else {
                Texts.getText(R.string.purchase_order_error)
            },
            isPlaying = loading,
        )

        // The button depends only on enabled. With loading and enabled both true, it still shows
        // beside the processing text and the running animation.
        if (enabled) {
            PrimaryPositiveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DefaultMargin),
                text = Texts.getText(R.string.purchase_order_retry),
                onClick = onRetryClick
            )
        }
    }
}
