/*
 * Fills analytics parameters for termination feedback: the tariff id first, then one entry per
 * reason, keyed by its type.
 */
package sk.o2.radost.settings.tarifftermination.reason

import sk.o2.analytics.Analytics
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel.State.TerminationReasonItem
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel.State.TerminationReasonType
import sk.o2.tariff.TariffId

internal class TrackTerminationFeedbackEvent(
    private val tariffId: TariffId,
    private val items: Set<TerminationReasonItem>,
    private val otherText: String
) : (Analytics.Params) -> Unit {
    override fun invoke(params: Analytics.Params) {
        params.put("tariff", tariffId.value)
        // The OTHER reason sends the free text instead of a flag, and every other reason sends
        // "true" or "false", so unselected reasons are reported too.
        items.forEach { item ->
            params.put(
                item.type.key,
                if (item.type == TerminationReasonType.OTHER) otherText else item.selected.toString()
            )
        }
    }
}
