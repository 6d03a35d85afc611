/*
 * Fills analytics parameters for a row tap with a fixed action and section, the device locale's
 * language, and the app language tag, or an empty string while no language is set.
 */
package sk.o2.radost.settings.ui

import sk.o2.analytics.Analytics

internal class RowClickedTracker(private val viewModel: OtherViewModel) : (Analytics.Params) -> Unit {
    override fun invoke(params: Analytics.Params) {
        params.put("action", "Tap")
        params.put("section", "Viac Radosti")
        params.put("system_language", viewModel.localeProvider.currentLocale().language)
        params.put("current_app_language", viewModel.state.value.language?.tag ?: "")
    }
}
