/*
 * One function object whose behaviour is fixed by kind: kind 0 hands a state's numeric value as a
 * float to a graphics layer scope, kind 1 sets a view model state's loading flag from a signal,
 * and any other kind puts the stored dashboard into the state.
 */
package sk.o2.radost.user.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import sk.o2.base.Loading
import sk.o2.base.Signal

// Runs one of several lambda bodies, chosen by kind
class DashboardLambda(
    private val kind: Int,
    private val arg: Any?,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // Each branch casts arg and p1 to the types that kind expects and throws
                // ClassCastException when they do not match.
                val state = arg as State<*>
                val scope = p1 as GraphicsLayerScope
                scope.g((state.value as Number).toFloat())
                Unit
            }
            1 -> {
                val signal = arg as Signal
                val state = p1 as DashboardViewModel.State
                // isLoading is true only when the signal equals Loading, and every other signal
                // clears it.
                state.copy(isLoading = signal == Loading)
            }
            else -> {
                val dashboard = arg as Dashboard
                val state = p1 as DashboardViewModel.State
                state.copy(dashboard = dashboard)
            }
        }
    }
}
