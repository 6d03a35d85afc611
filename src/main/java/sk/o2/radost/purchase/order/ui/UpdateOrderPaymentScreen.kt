/*
 * Turns the payment update model's state into OrderBody arguments. isProcessing becomes loading
 * and isError becomes enabled. A retryClick reference is remembered for each model, so
 * recompositions reuse it.
 */
package sk.o2.radost.purchase.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun UpdateOrderPaymentScreen(model: UpdateOrderPaymentViewModel) {
    val state by model.state.collectAsState()
    OrderBody(
        loading = state.isProcessing,
        enabled = state.isError,
        onRetryClick = remember(model) { model::retryClick }
    )
}
