/*
 * Turns an incoming link into the URL to open, using the dynamic link resolver from the main
 * graph. It tracks an app_link_open analytics event for the success and unsupported-version
 * outcomes, and returns null for every other outcome.
 */
package sk.o2.radost

import io.ktor.http.Url

import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.di.Graphs
import sk.o2.base.ext.resultOf
import sk.o2.dynamiclink.DynamicLinkResolver

suspend fun resolveDynamicLink(uri: Url): Url? {
    // Returns null without resolving when Graphs yields no MainGraph.
    val mainGraph = Graphs.getOrNull<MainGraph>() ?: return null
    val dynamicLinkResolver = mainGraph.dynamicLinkResolver
    val analytics = mainGraph.analytics

    // A NotOk result from resultOf ends in null, with no analytics event.
    when (val result = resultOf { dynamicLinkResolver.resolve(uri) }) {
        is Ok -> {
            when (val resolveResult = result.value) {
                is DynamicLinkResolver.Result.Success -> {
                    // The final true marks the resolved case; the unsupported-version branch sends
                    // the same event name with false.
                    analytics.trackEvent(
                        "app_link_open",
                        buildDeepLinkAnalyticsParams(resolveResult.params, uri, true),
                    )
                    return Url(resolveResult.url)
                }
                // These three outcomes return null and track nothing.
                DynamicLinkResolver.Result.Disabled,
                DynamicLinkResolver.Result.Ignored,
                DynamicLinkResolver.Result.UnknownLinkOrPath,
                -> return null
                is DynamicLinkResolver.Result.UnsupportedVersion -> {
                    analytics.trackEvent(
                        "app_link_open",
                        buildDeepLinkAnalyticsParams(resolveResult.params, uri, false),
                    )
                    return null
                }
            }
        }
        is NotOk -> return null
    }
}
