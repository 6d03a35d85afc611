package sk.o2.stories

import kotlinx.coroutines.flow.Flow

/** Whether there are stories to show at the start (the dashboard offers them as a start-up popup). */
interface StoriesChecker {
    sealed class State {
        data object NoStories : State()
        data class StoriesReady(val stories: List<ApiStoryAndAsset>) : State()
    }

    /** Emits once the check is done, and on every later change. */
    fun observeState(): Flow<State>

    /** Checks again, e.g. after a failed check. */
    fun check()

    /** The ready stories were seen: they are not offered again. */
    fun storiesSeen()
}
