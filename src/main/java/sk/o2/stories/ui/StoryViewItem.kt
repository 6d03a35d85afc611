/*
 * Models each page of the stories viewer as either a story, with one media type and its buttons,
 * or an error page with optional error and retry texts. General buttons always have text and are
 * enabled by default. Nbo buttons have optional text and are disabled by default.
 */
package sk.o2.stories.ui

import sk.o2.url.Url

sealed class StoryViewItem {
    data class Story(
        val mediaType: MediaType,
        val buttons: List<Button>,
    ) : StoryViewItem()

    data class Error(
        val errorText: String? = null,
        val retryText: String? = null
    ) : StoryViewItem()

    sealed class MediaType {
        data class Image(val path: String) : MediaType()
        data class Lottie(val path: String) : MediaType()
        /**
         * Only this media type is put into the player playlist.
         */
        data class Video(val url: Url) : MediaType()
    }

    sealed class Button {
        abstract val text: String?
        abstract val isEnabled: Boolean

        sealed class General : Button() {
            /**
             * The deeplink is a ktor Url, unlike Browser, which holds the app's own Url type.
             */
            data class Deeplink(
                val deeplink: io.ktor.http.Url,
                override val text: String,
                override val isEnabled: Boolean = true,
            ) : General()

            data class Browser(
                val url: Url,
                override val text: String,
                override val isEnabled: Boolean = true,
            ) : General()
        }

        sealed class Nbo : Button() {
            data class Answer(
                val answerId: String? = null,
                override val text: String? = null,
                override val isEnabled: Boolean = false,
            ) : Nbo()

            data class Detail(
                override val text: String? = null,
                override val isEnabled: Boolean = false,
            ) : Nbo()
        }
    }
}
