/*
 * Turns each combined value from the view model's URL flow into a state update and reads the
 * version name fresh on every emission.
 */
package sk.o2.radost.settings.about

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Quadruple
import sk.o2.url.Url

internal class AboutAppUrlsCollector(
    private val viewModel: AboutAppViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a Quadruple in the order install id, terms, privacy, licences,
        // matching the combine call; any other type fails the cast with ClassCastException.
        val (installId, termsOfServiceUrl, privacyPolicyUrl, openSourceLicensesUrl) = value as Quadruple<*, *, *, *>
        viewModel.reduce {
            it.copy(
                versionName = viewModel.deviceMetadataProvider.getVersionName(),
                installId = installId as String?,
                termsOfServiceUrl = termsOfServiceUrl as Url?,
                privacyPolicyUrl = privacyPolicyUrl as Url?,
                openSourceLicensesUrl = openSourceLicensesUrl as Url?,
            )
        }
    }
}
