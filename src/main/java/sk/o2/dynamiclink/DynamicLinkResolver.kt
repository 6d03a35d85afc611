package sk.o2.dynamiclink

import io.ktor.http.Url

/**
 * Resolves a link that the app does not know itself (e.g. a marketing short link) into one of the
 * app's deep links, through the backend.
 */
interface DynamicLinkResolver {
    suspend fun resolve(uri: Url): Result

    sealed interface Result {
        /**
         * The link leads to [url]; [params] are the campaign's UTM parameters.
         */
        data class Success(val url: String, val params: List<DynamicLinkResponse.UtmParams>) : Result

        /**
         * The link needs a newer app version than the installed one.
         */
        data class UnsupportedVersion(val params: List<DynamicLinkResponse.UtmParams>) : Result

        /**
         * The backend's configuration turned resolving off.
         */
        data object Disabled : Result

        /**
         * Not a web link, so nothing to resolve.
         */
        data object Ignored : Result

        /**
         * The backend knows no link, or no deep link, for it.
         */
        data object UnknownLinkOrPath : Result
    }
}
