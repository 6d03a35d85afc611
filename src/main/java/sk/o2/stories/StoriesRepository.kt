package sk.o2.stories

import sk.o2.config.ConfigKey

/** How the stories are shown. */
interface StoriesRepository {
    /** How long an image or animation story stays on screen before the next one. */
    fun storyDurationMillis(): Long
}

/** The configuration's story duration, in milliseconds. */
object StoryDurationConfigKey : ConfigKey<Long> {
    override val key: String = "story_duration"
    override val defaultValue: Long? = 5_000L
    override fun parse(value: String): Long? = value.toLongOrNull()
}
