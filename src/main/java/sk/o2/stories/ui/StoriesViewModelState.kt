/*
 * Defaults describe an empty, idle, unpaused screen with a story duration of zero.
 */
package sk.o2.stories.ui

data class StoriesViewModelState(
    val storyViewItems: List<StoryViewItem> = emptyList(),
    val storyDurationMillis: Long = 0,
    val isFetchingStories: Boolean = false,
    val isPausedExternally: Boolean = false,
)
