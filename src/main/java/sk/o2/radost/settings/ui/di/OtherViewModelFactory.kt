/*
 * Holds the dispatcher, repositories, language, locale and analytics dependencies that Metro
 * injects through the constructor, so one graph accessor supplies them all together.
 */
package sk.o2.radost.settings.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.auth.AuthRepository
import sk.o2.quasavel.QuasaVel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.LanguageResolver
import sk.o2.language.LocaleProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.url.UrlsRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * Every dependency is a public val and the class builds nothing itself, so callers read these
 * properties directly.
 */
@Inject
class OtherViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val tariffRepository: TariffRepositoryImpl,
    val urlsRepository: UrlsRepository,
    val authRepository: AuthRepository,
    val quasaVel: QuasaVel,
    val languageResolver: LanguageResolver,
    val localeProvider: LocaleProviderImpl,
    val analytics: Analytics,
)
