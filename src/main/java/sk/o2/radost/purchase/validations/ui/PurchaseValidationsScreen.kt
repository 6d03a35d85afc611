/*
 * Renders the validation progress screen from the view model's state flow. The order state signal
 * decides the status text, whether the animation plays and whether retry and back buttons appear.
 * PurchaseValidationsScreen collects the state and passes the view model's retryClicked and
 * backClicked in as callbacks, so validationsContent depends only on the state and the lambdas it
 * receives.
 */
package sk.o2.radost.purchase.validations.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.contentPadding
import sk.o2.text.R
import sk.o2.text.Texts

@Composable
fun PurchaseValidationsScreen(model: PurchaseValidationsViewModel) {
    val state by model.state.collectAsState()
    validationsContent(
        state = state,
        onRetryClicked = model::retryClicked,
        onBackClicked = model::backClicked,
    )
}

@Composable
@Suppress("CyclomaticComplexMethod")
internal fun validationsContent(
    state: PurchaseValidationsViewModel.State,
    onRetryClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Loading is compared by equality, while Fail is matched by type, so any Fail instance counts
    // as an error.
    val isLoading = state.orderStateSignal == Loading
    val isError = state.orderStateSignal is Fail
    // Only Fail switches to the waiting message. Loading, Uninitialized and any other signal show
    // the validating message.
    val statusText =
        when {
            isLoading -> Texts.getText(R.string.validationsPage_validating)
            isError -> Texts.getText(R.string.validationsPage_waiting)
            else -> Texts.getText(R.string.validationsPage_validating)
        }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(bottom = contentPadding),
    ) {
        // Weight with fill set to true makes the container take all the space the buttons leave,
        // which keeps the buttons at the bottom.
        ProcessingContainer(
            modifier = Modifier.weight(1f, true),
            title = statusText,
            isPlaying = isLoading,
        )
        // No retry or back button is shown while loading or before the first signal arrives; both
        // appear only for a Fail signal.
        if (isError) {
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = contentPadding),
                text = Texts.getText(R.string.general_retry),
                onClick = onRetryClicked,
            )
            SecondaryPositiveButton(
                modifier = Modifier.fillMaxWidth().padding(start = contentPadding, top = 10.dp, end = 10.dp),
                text = Texts.getText(R.string.onboarding_goBack),
                onClick = onBackClicked,
            )
        }
    }
}
