/*
 * Holds the about-app state and loads it in setup. It combines the install id with three URL flows
 * from the repository and hands each combined value to AboutAppUrlsCollector, which reduces it
 * into State. Opening a link is delegated to the intent helper.
 */
package sk.o2.radost.settings.about

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import sk.o2.base.Quadruple
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.clipboard.ClipboardHelper
import sk.o2.device.DeviceMetadataProvider
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProvider
import sk.o2.intent.ControllerIntentHelper
import sk.o2.intent.openUrl
import sk.o2.radost.url.UrlsRepository
import sk.o2.url.Url

class AboutAppViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepository,
    val installIdProvider: InstallIdProvider,
    val deviceMetadataProvider: DeviceMetadataProvider,
    val intentHelper: ControllerIntentHelper,
    val clipboardHelper: ClipboardHelper,
) : BaseViewModel<AboutAppViewModel.State>(initialState, dispatcherProvider) {

    data class State(
        val versionName: String?,
        val installId: String?,
        val termsOfServiceUrl: Url?,
        val privacyPolicyUrl: Url?,
        val openSourceLicensesUrl: Url?,
    )

    override fun setup() {
        scope.launch {
            // combine emits nothing until every source has emitted once, then emits again whenever
            // any URL flow changes; the install id is read only once, when setup runs.
            combine(
                flowOf(installIdProvider.getInstallId()),
                urlsRepository.termsOfServiceUrl,
                urlsRepository.privacyPolicyUrl,
                urlsRepository.openSourceLicensesUrl,
                ::Quadruple,
            ).collect(AboutAppUrlsCollector(this@AboutAppViewModel))
        }
    }

    fun intentToLink(url: Url) {
        intentHelper.openUrl(url)
    }
}
