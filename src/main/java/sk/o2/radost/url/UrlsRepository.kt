package sk.o2.radost.url

import kotlinx.coroutines.flow.Flow
import sk.o2.url.Url

/**
 * The web addresses the app links to: each the catalogue's current one, or the app's own until the
 * catalogue gives one.
 */
interface UrlsRepository {
    val moreInfoUrl: Flow<Url>
    val privacyPolicyUrl: Flow<Url>
    val openSourceLicensesUrl: Flow<Url>
    val esimSupportedDevicesUrl: Flow<Url>
    val newTariffPricesUrl: Flow<Url>
    val roamingUrl: Flow<Url>
    val roamingShipUrl: Flow<Url>
    val postpaidUrl: Flow<Url>
    val faceRecoUrl: Flow<Url>
    val marketingConsentUrl: Flow<Url>
    val partnerMarketingConsentUrl: Flow<Url>
    val supportUrl: Flow<Url>
    val termsOfServiceUrl: Flow<Url>
}
