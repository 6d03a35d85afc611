/*
 * Provides each repository URL as a Flow made by LegalUrlSupplier from the shared UrlDao and a
 * per-property number. Metro constructs it and binds it as UrlsRepository in the AppScope graph.
 */
package sk.o2.radost.url

import app.url.LegalUrlSupplier
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.url.Url
import sk.o2.url.UrlDao

@Inject
@ContributesBinding(AppScope::class)
class UrlsRepositoryImpl(
    urlDao: UrlDao,
) : UrlsRepository {
    /**
     * lazy with no mode is synchronized, so each supplier reads urlDao once, on first access, and
     * the flow it gives is shared from then on. The numbers are LegalUrlSupplier's variants.
     */
    override val moreInfoUrl: Flow<Url> by lazy(supplier(urlDao, 0))
    /**
     * Each property builds its own LegalUrlSupplier with a distinct number from 0 through 12, so
     * no two properties share a supplier.
     */
    override val privacyPolicyUrl: Flow<Url> by lazy(supplier(urlDao, 1))
    override val openSourceLicensesUrl: Flow<Url> by lazy(supplier(urlDao, 2))
    override val esimSupportedDevicesUrl: Flow<Url> by lazy(supplier(urlDao, 3))
    override val newTariffPricesUrl: Flow<Url> by lazy(supplier(urlDao, 4))
    override val roamingUrl: Flow<Url> by lazy(supplier(urlDao, 5))
    override val roamingShipUrl: Flow<Url> by lazy(supplier(urlDao, 6))
    override val postpaidUrl: Flow<Url> by lazy(supplier(urlDao, 7))
    override val faceRecoUrl: Flow<Url> by lazy(supplier(urlDao, 8))
    override val marketingConsentUrl: Flow<Url> by lazy(supplier(urlDao, 9))
    override val partnerMarketingConsentUrl: Flow<Url> by lazy(supplier(urlDao, 10))
    override val supportUrl: Flow<Url> by lazy(supplier(urlDao, 11))
    override val termsOfServiceUrl: Flow<Url> by lazy(supplier(urlDao, 12))
}

/**
 * At runtime the cast checks only that the supplier is a Function0, because the Flow<Url> result
 * type is erased, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
private fun supplier(urlDao: UrlDao, variant: Int): () -> Flow<Url> =
    LegalUrlSupplier(urlDao, variant) as () -> Flow<Url>
