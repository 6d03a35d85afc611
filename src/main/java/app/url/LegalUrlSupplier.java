/*
 * Each instance returns, when invoked, an observed URL for one of thirteen fixed keys, picked by
 * the variant given at construction. The call asks UrlDao to observe that key together with a
 * hard-coded Url, then passes the result to shareLatest with GlobalScope. Nothing is cached here,
 * so every invoke repeats both calls.
 */
package app.url;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;

import sk.o2.base.ext.CoroutineExtKt;
import sk.o2.url.Url;
import sk.o2.url.UrlDao;

public final class LegalUrlSupplier implements Function0 {
    /**
     * Fixed at construction, so a given instance always yields the same key.
     */
    public final int variant;
    /**
     * Source of the observed URL for every case, used afresh on each invoke.
     */
    public final UrlDao urlDao;

    public LegalUrlSupplier(UrlDao urlDao, int variant) {
        this.variant = variant;
        this.urlDao = urlDao;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 through 11 each select one key; variants are positional, so reordering the cases
        // changes which key an existing variant number gets.
        switch (this.variant) {
            case 0:
                // GlobalScope is passed as the scope; it has no parent job, so no screen or
                // component lifecycle cancels it.
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("more_info", new Url("https://www.carrier.example/pomoc-a-podpora/dokumenty/manualna-ziadost")), GlobalScope.INSTANCE);
            case 1:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("privacy_policy", new Url("https://www.telco.example/podpora/centrum-podpory/ako-nakupovat/ochrana-sukromia/osobne-udaje?hideEnvelope=true")), GlobalScope.INSTANCE);
            case 2:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("open_source_licenses_android", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136985078")), GlobalScope.INSTANCE);
            case 3:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("esim_supported_devices", new Url("https://www.carrier.example/esim-zariadenia")), GlobalScope.INSTANCE);
            case 4:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("new_tariff_prices", new Url("https://www.carrier.example/vylepseny-tarif")), GlobalScope.INSTANCE);
            case 5:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("roaming", new Url("https://www.carrier.example/roaming")), GlobalScope.INSTANCE);
            case 6:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("roaming_ship", new Url("https://www.carrier.example/roaming/roaming-na-lodiach")), GlobalScope.INSTANCE);
            case 7:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("vop", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136984334")), GlobalScope.INSTANCE);
            case 8:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("face_reco_url", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136593833")), GlobalScope.INSTANCE);
            case 9:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("o2_marketing_consent", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136593145")), GlobalScope.INSTANCE);
            case 10:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("partner_marketing_consent", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136593382")), GlobalScope.INSTANCE);
            case 11:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("support", new Url("https://www.carrier.example/pomoc-a-podpora/otazky-a-odpovede?aplikacia=true")), GlobalScope.INSTANCE);
            // Any variant outside 0 to 11, such as 12 or -1, lands here and gets terms_of_service
            // rather than failing.
            default:
                return CoroutineExtKt.shareLatest(this.urlDao.observeUrl("terms_of_service", new Url("https://services.carrier.example/delegate/web-content?sid=136099894&aid=136593646")), GlobalScope.INSTANCE);
        }
    }
}
