/*
 * Injected holder that gathers what an intro view model is built from: the dispatcher provider,
 * tariff repository, analytics, login flow launcher factory, consent sender, URL repository,
 * language resolver and locale provider. It keeps these as public properties and has no logic of
 * its own.
 */
package sk.o2.radost.intro.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.auth.uiflow.login.LoginFlowLauncherFactoryImpl
import sk.o2.consent.ConsentSender
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.LanguageResolver
import sk.o2.language.LocaleProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.url.UrlsRepositoryImpl

@Inject
class IntroViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val tariffRepository: TariffRepositoryImpl,
    val analytics: Analytics,
    val loginFlowLauncherFactory: LoginFlowLauncherFactoryImpl,
    val consentSender: ConsentSender,
    val urlsRepository: UrlsRepositoryImpl,
    val languageResolver: LanguageResolver,
    val localeProvider: LocaleProviderImpl,
)
