package sk.o2.stories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a story's asset is shown. */
@Serializable
enum class ApiStoryMediaType { IMAGE, LOTTIE, VIDEO }

/** One story of a batch; the "type" key tells a general story from an offer (NBO) story. */
@Serializable
sealed class ApiStory {
    abstract val url: String
    abstract val mediaType: ApiStoryMediaType

    fun remoteAssetUrl(): String = url
}

@Serializable
@SerialName("GENERAL")
data class ApiGeneralStory(
    override val url: String,
    override val mediaType: ApiStoryMediaType,
    val action: ApiStoryAction? = null,
) : ApiStory()

@Serializable
@SerialName("NBO")
data class ApiNboStory(
    override val url: String,
    override val mediaType: ApiStoryMediaType,
    @SerialName("promotionAction") val nboAction: ApiNboStoryAction? = null,
) : ApiStory()

/** The button of a general story: a deep link into the app or a page opened in the browser. */
@Serializable
sealed class ApiStoryAction {
    abstract val value: String
    abstract val text: String
}

@Serializable
@SerialName("DEEPLINK")
data class ApiDeeplinkStoryAction(override val value: String, override val text: String) : ApiStoryAction()

@Serializable
@SerialName("OPEN_BROWSER")
data class ApiBrowserStoryAction(override val value: String, override val text: String) : ApiStoryAction()

/** The buttons of an offer story: its answers, or its detail. */
@Serializable
sealed class ApiNboStoryAction

@Serializable
@SerialName("ANSWER")
data class ApiNboAnswersStoryAction(val answers: List<String>) : ApiNboStoryAction()

@Serializable
@SerialName("OPEN_DETAIL")
data object ApiNboDetailStoryAction : ApiNboStoryAction()

/** Images and animations are downloaded before they are shown; videos stream through the player's cache. */
fun ApiStory.isLocalAsset(): Boolean = mediaType != ApiStoryMediaType.VIDEO

/** The stories shown once, on the first start. */
@Serializable
data class InitialBatch(val stories: List<ApiStory>)

/** The stories shown once to users who saw earlier stories, from the app version [ValidFrom.android] on. */
@Serializable
data class UpdateBatch(val stories: List<ApiStory>, val validFrom: ValidFrom) {
    @Serializable
    data class ValidFrom(val android: Int)
}

@Serializable
data class InitialAndUpdateStoryBatches(val initial: InitialBatch, val update: UpdateBatch)

@Serializable
data class InitialAndUpdateStoryBatchesResponse(val batches: InitialAndUpdateStoryBatches)
