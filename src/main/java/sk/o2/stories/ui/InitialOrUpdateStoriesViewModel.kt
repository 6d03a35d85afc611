/*
 * Turns the stories found by StoriesChecker into view items for the stories screen and handles
 * their buttons. Setup marks the state as fetching and loads the story duration, then follows the
 * checker's state: ready stories replace the items, and either result ends fetching. Closing the
 * screen or following a deep link marks the stories seen before it navigates; a browser button
 * leaves them unseen and keeps the screen open.
 */
package sk.o2.stories.ui

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.intent.IntentHelper
import sk.o2.stories.ApiBrowserStoryAction
import sk.o2.stories.ApiDeeplinkStoryAction
import sk.o2.stories.ApiGeneralStory
import sk.o2.stories.ApiNboAnswersStoryAction
import sk.o2.stories.ApiNboDetailStoryAction
import sk.o2.stories.ApiNboStory
import sk.o2.stories.ApiStoryAndAsset
import sk.o2.stories.ApiStoryMediaType
import sk.o2.stories.StoriesChecker
import sk.o2.stories.StoriesRepository
import sk.o2.url.Url

/** The initial or update stories that [StoriesChecker] found; closing them marks them seen. */
class InitialOrUpdateStoriesViewModel(
    viewModelState: StoriesViewModelState,
    dispatcherProvider: DispatcherProvider,
    private val storiesChecker: StoriesChecker,
    private val storiesRepository: StoriesRepository,
    private val intentHelper: IntentHelper,
    private val navigator: StoriesNavigator,
) : BaseViewModel<StoriesViewModelState>(viewModelState, dispatcherProvider) {

    override fun setup() {
        // The duration is read once, at setup, so a configuration change does not reach a screen
        // that is already open.
        reduce { it.copy(isFetchingStories = true, storyDurationMillis = storiesRepository.storyDurationMillis()) }
        scope.launch {
            storiesChecker.observeState().collect { checkerState ->
                reduce {
                    // Only isFetchingStories changes for NoStories; any items already set stay, so
                    // marking the stories seen while they play does not empty the screen.
                    when (checkerState) {
                        is StoriesChecker.State.StoriesReady ->
                            it.copy(storyViewItems = checkerState.stories.map(::toViewItem), isFetchingStories = false)
                        // Seen meanwhile (or none): the screen is left as it is, without stories.
                        StoriesChecker.State.NoStories -> it.copy(isFetchingStories = false)
                    }
                }
            }
        }
    }

    fun closeClicked() {
        // Marked seen before the screen is popped, so the checker drops the batch and it is not
        // offered again.
        storiesChecker.storiesSeen()
        navigator.closeStories()
    }

    fun buttonClicked(button: StoryViewItem.Button) {
        when (button) {
            is StoryViewItem.Button.General.Browser -> intentHelper.openCustomTab(button.url.value, false)
            is StoryViewItem.Button.General.Deeplink -> {
                // Leaving through a deep link counts as finishing the stories, just as closing
                // does.
                storiesChecker.storiesSeen()
                navigator.openDeeplink(button.deeplink)
            }
            // Offer answers belong to the offer stories of the dashboard, not to these.
            is StoryViewItem.Button.Nbo -> Unit
        }
    }

    private fun toViewItem(storyAndAsset: ApiStoryAndAsset): StoryViewItem {
        // A local asset is shown from its file path and a remote one from its URL string; both
        // become a single path that the media type then wraps.
        val path = when (val asset = storyAndAsset.asset) {
            is ApiStoryAndAsset.Asset.Local -> asset.path
            is ApiStoryAndAsset.Asset.Remote -> asset.url.value
        }
        val story = storyAndAsset.story
        val mediaType = when (story.mediaType) {
            ApiStoryMediaType.IMAGE -> StoryViewItem.MediaType.Image(path)
            ApiStoryMediaType.LOTTIE -> StoryViewItem.MediaType.Lottie(path)
            ApiStoryMediaType.VIDEO -> StoryViewItem.MediaType.Video(Url(path))
        }
        // Each when is exhaustive over the sealed story and action types, so a new subclass will
        // not compile until it is mapped here. An answers action gives one Answer button per
        // answer string: two answers give two buttons.
        val buttons: List<StoryViewItem.Button> = when (story) {
            is ApiGeneralStory -> when (val action = story.action) {
                is ApiDeeplinkStoryAction -> listOf(StoryViewItem.Button.General.Deeplink(io.ktor.http.Url(action.value), action.text))
                is ApiBrowserStoryAction -> listOf(StoryViewItem.Button.General.Browser(Url(action.value), action.text))
                null -> emptyList()
            }
            is ApiNboStory -> when (val action = story.nboAction) {
                is ApiNboAnswersStoryAction -> action.answers.map { StoryViewItem.Button.Nbo.Answer(answerId = it) }
                ApiNboDetailStoryAction -> listOf(StoryViewItem.Button.Nbo.Detail())
                null -> emptyList()
            }
        }
        // Every mapped item is a Story; this view model never produces an Error item.
        return StoryViewItem.Story(mediaType, buttons)
    }
}
