/*
 * Renders each emitted State into the binding: the version line is formatted from a string
 * resource and the install id is shown as is.
 */
package sk.o2.radost.settings.about

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.text.Texts

internal class AboutAppStateCollector(
    @Suppress("UNUSED_PARAMETER") controller: AboutAppController,
    private val binding: AboutAppViewBinding,
) : FlowCollector<AboutAppViewModel.State> {

    override suspend fun emit(value: AboutAppViewModel.State) {
        with(binding) {
            // A null version name is passed as an empty argument, so the formatted label still
            // appears.
            versionNameView.text = Texts.formatWithArg(R.string.about_app_version, value.versionName ?: "")
            installIdView.text = value.installId
        }
    }
}
