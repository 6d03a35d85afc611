package sk.o2.radost

import io.ktor.http.Url
import sk.o2.analytics.Analytics
import sk.o2.dynamiclink.DynamicLinkResponse

/**
 * The parameters of an "app_link_open" event: the link's UTM parameters, the link itself and
 * whether it was resolved.
 */
fun buildDeepLinkAnalyticsParams(
    params: List<DynamicLinkResponse.UtmParams>,
    uri: Url,
    resolved: Boolean,
): Analytics.Params.() -> Unit = {
    params.forEach { put(it.name, it.value) }
    put("link", uri.toString())
    put("resolved", resolved.toString())
}
