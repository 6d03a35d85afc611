package sk.o2.url

import kotlinx.coroutines.flow.Flow

/** The web addresses that the backend's catalogue sets, each with the app's own as a fallback. */
interface UrlDao {
    fun observeUrl(key: String, default: Url): Flow<Url>

    fun saveUrls(urls: Map<String, Url>)
}
