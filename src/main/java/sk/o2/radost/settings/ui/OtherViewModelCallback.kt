/*
 * Serves the Other screen's view model as a function object whose id picks the behaviour. Id 0
 * fills analytics params for a tap in the section named "Viac Radosti", with the system and app
 * languages. Any other id ignores its argument and returns the captured state.
 */
package sk.o2.radost.settings.ui

import sk.o2.analytics.Analytics

class OtherViewModelCallback(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val viewModel = captured as OtherViewModel
                val params = p1 as Analytics.Params
                params.put("action", "Tap")
                params.put("section", "Viac Radosti")
                params.put("system_language", viewModel.localeProvider.currentLocale().language)
                val language = (viewModel.state.value as OtherViewModel.State).language
                // When the state has no language, an empty string is sent, so the key is always
                // present.
                params.put("current_app_language", language?.code ?: "")
                return Unit
            }
            else -> {
                // Replaces the current state with the captured one
                return captured as OtherViewModel.State
            }
        }
    }
}
