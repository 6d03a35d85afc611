/*
 * Builds a reducer that copies five fields onto a dialog State. isOverUsage goes into isProcessing
 * and isLimitReached into isGlobalProcessing, and every other State field is kept.
 */
package sk.o2.radost.user.dashboard.dialog

import sk.o2.radost.user.dashboard.Dashboard

class OverUsageDetailsStateUpdate(
    private val usagePercent: Double,
    private val level: Dashboard.OverUsageTile.Level,
    private val isOverUsage: Boolean,
    private val isLimitReached: Boolean,
    private val details: Map<String, String>
) : (OverUsageDetailsDialogViewModel.State) -> OverUsageDetailsDialogViewModel.State {
    override fun invoke(state: OverUsageDetailsDialogViewModel.State): OverUsageDetailsDialogViewModel.State {
        // copy returns a new State, so the incoming state is never modified.
        return state.copy(
            usagePercent = usagePercent,
            level = level,
            isProcessing = isOverUsage,
            isGlobalProcessing = isLimitReached,
            details = details
        )
    }
}
