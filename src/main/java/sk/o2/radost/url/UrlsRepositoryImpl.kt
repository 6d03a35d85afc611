package sk.o2.radost.url

import app.url.LegalUrlSupplier
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.url.UrlDao

@Inject
@ContributesBinding(AppScope::class)
class UrlsRepositoryImpl(
    urlDao: UrlDao,
) : UrlsRepository {
    /**
     * lazy with no mode is synchronized, so each supplier reads urlDao once, on first access. The
     * value is then kept for this instance's lifetime, and later dao changes are not seen.
     */
    val privacyPolicyUrl by lazy(LegalUrlSupplier(Url.LEGAL_PRIVACY_POLICY, urlDao))
    val termsAndConditionsUrl by lazy(LegalUrlSupplier(Url.LEGAL_TERMS_AND_CONDITIONS, urlDao))
    val simsUrl by lazy(LegalUrlSupplier(Url.LEGAL_SIMS, urlDao))
    val faqUrl by lazy(LegalUrlSupplier(Url.FAQ, urlDao))
    val personalDataUrl by lazy(LegalUrlSupplier(Url.PERSONAL_DATA, urlDao))
    val currentPrivacyPolicyUrl by lazy(LegalUrlSupplier(Url.LEGAL_PRIVACY_POLICY_CURRENT, urlDao))
    val roamingUrl by lazy(LegalUrlSupplier(Url.O2_HOMEPAGE_ROAMING, urlDao))
    val fupUrl by lazy(LegalUrlSupplier(Url.O2_HOMEPAGE_FUP, urlDao))
    val homepagePrivacyUrl by lazy(LegalUrlSupplier(Url.O2_HOMEPAGE_PRIVACY, urlDao))
    val cookiesUrl by lazy(LegalUrlSupplier(Url.O2_HOMEPAGE_COOKIES, urlDao))
    val changeDetailsUrl by lazy(LegalUrlSupplier(Url.LEGAL_CHANGE_DETAILS, urlDao))
    val currentChangeDetailsUrl by lazy(LegalUrlSupplier(Url.LEGAL_CHANGE_DETAILS_CURRENT, urlDao))
    val welcomeUrl by lazy(LegalUrlSupplier(Url.WELCOME_TO_O2, urlDao))
}
