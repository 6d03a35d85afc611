/*
 * Draws one state of an animated transition: a loading indicator while isLoading is true, and
 * otherwise the stories screen built from the view-model state and the given callbacks.
 */
package sk.o2.stories.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import sk.o2.stories.ui.composables.LoadingIndicator

internal class StoriesAnimatedContent(
    private val state: StoriesViewModelState,
    private val isPaused: Boolean,
    private val onBackClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onStoryClick: (item: StoryViewItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator()
        } else {
            // Playback pauses while stories are being fetched, which is tracked apart from the
            // isPaused flag.
            StoriesScreen(
                items = state.storyViewItems,
                storyDurationMillis = state.storyDurationMillis,
                pausePlayback = state.isFetchingStories,
                isPaused = isPaused,
                onBackClick = onBackClick,
                onRetryClick = onRetryClick,
                onStoryClick = onStoryClick,
            )
        }
    }
}
