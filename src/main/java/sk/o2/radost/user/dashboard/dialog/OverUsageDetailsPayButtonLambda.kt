/*
 * Draws the full-width pay button that the over-usage dialog shows inside an animated visibility
 * block. All three variants share the same text, click handler and processing rule, and differ
 * only in test tag and content colour.
 */
package sk.o2.radost.user.dashboard.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.text.Texts

/**
 * Variant is matched exactly, so any value other than 0 or 1 (for example 2 or -1) falls to the
 * problem styling.
 */
private class OverUsageDetailsPayButtonLambda(private val state: OverUsageDetailsDialogViewModel.State, private val onPayClick: () -> Unit, private val variant: Int) {
    // variant 0: plain pay button, 1: warning colour, otherwise: problem colour
    @Composable operator fun AnimatedVisibilityScope.invoke() {
        when (variant) {
            0 -> {
                // The spinner shows when either flag is set: with isProcessing false and
                // isGlobalProcessing true, the button still shows processing.
                ProcessingAwareFilledButton(
                    Modifier
                        .fillMaxWidth()
                        .withTag("overUsageDetailsDialogScreenBodyPayButton"),
                    text = Texts.resource(2131887030),
                    isProcessingVisible = state.isProcessing || state.isGlobalProcessing,
                    onClick = onPayClick
                )
            }
            // This matches the plain button except for its yellow content colour and its own test
            // tag, which lets UI tests tell the variants apart.
            1 -> {
                ProcessingAwareFilledButton(
                    Modifier
                        .fillMaxWidth()
                        .withTag("overUsageDetailsDialogScreenBodyWarningPayButton"),
                    text = Texts.resource(2131887030),
                    isProcessingVisible = state.isProcessing || state.isGlobalProcessing,
                    contentColor = MaterialTheme.colors.yellowColor,
                    onClick = onPayClick
                )
            }
            else -> {
                // This uses dark blue content and a separate tag.
                ProcessingAwareFilledButton(
                    Modifier
                        .fillMaxWidth()
                        .withTag("overUsageDetailsDialogScreenBodyProblemPayButton"),
                    text = Texts.resource(2131887030),
                    isProcessingVisible = state.isProcessing || state.isGlobalProcessing,
                    contentColor = MaterialTheme.colors.darkBlueColor,
                    onClick = onPayClick
                )
            }
        }
    }
}
