package sk.o2.stories

import sk.o2.url.Url

/** A story with where its asset is: a downloaded file, or the remote URL. */
data class ApiStoryAndAsset(val story: ApiStory, val asset: Asset) {
    sealed class Asset {
        data class Local(val path: String) : Asset()
        data class Remote(val url: Url) : Asset()
    }
}
