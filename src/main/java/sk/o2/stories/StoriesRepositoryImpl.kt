/*
 * Reads the story duration from the configuration, falling back to the key's 5,000 ms default
 * whenever the lookup returns null.
 */
package sk.o2.stories

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigDao

@ContributesBinding(AppScope::class)
@Inject
class StoriesRepositoryImpl(private val configDao: ConfigDao) : StoriesRepository {
    override fun storyDurationMillis(): Long = configDao.get(StoryDurationConfigKey) ?: StoryDurationConfigKey.defaultValue!!
}
