/*
 * Metro-injected holder that groups a concrete dispatcher provider, clipboard helper and eSIM
 * manual-install repository so one object supplies all three.
 */
package sk.o2.radost.user.esim.manualinstallation.tutorial.di

import dev.zacsweers.metro.Inject
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.SubscriberEsimManualInstallRepository

/**
 * The constructor parameters are public vals, so callers read each dependency straight from the
 * factory.
 */
@Inject
class EsimManualInstallationViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val clipboardHelper: AndroidClipboardHelper,
    val esimManualInstallRepository: SubscriberEsimManualInstallRepository,
)
