/*
 * Injected holder that exposes its five constructor dependencies as public properties, so a caller
 * can build the about-screen view model from them.
 */
package sk.o2.radost.settings.about.di

import dev.zacsweers.metro.Inject
import sk.o2.clipboard.ClipboardHelper
import sk.o2.device.DeviceMetadataProvider
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.install.InstallIdProvider
import sk.o2.radost.url.UrlsRepository

@Inject
class AboutAppViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepository,
    val installIdProvider: InstallIdProvider,
    val deviceMetadataProvider: DeviceMetadataProvider,
    val clipboardHelper: ClipboardHelper,
)
