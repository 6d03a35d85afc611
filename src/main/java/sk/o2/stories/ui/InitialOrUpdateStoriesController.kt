/*
 * Shows a stories screen whose view model state flow is collected while the view is attached. Each
 * emitted state's items go through the binding's differ into the story holder, and the segmented
 * progress bar is either restarted or kept at its current segment depending on the diff. Closing
 * pops this controller from the router, and link clicks go to the view model's links. The progress
 * bar pauses and resumes with the host activity.
 */
package sk.o2.stories.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.BaseController
import sk.o2.conductor.SystemBarStyle
import sk.o2.stories.ui.di.StoriesControllerParentComponent

public class InitialOrUpdateStoriesController :
  BaseController(),
  Analytics.TracksScreenView {
  override val layoutId = R.layout.controller_stories
  override val systemBarStyle = SystemBarStyle.DARK
  override val navigationBarStyle = SystemBarStyle.DARK

  override fun createViewBinding(view: View) = StoriesViewBinding(
    view = view,
    listener = object : StoriesViewBinding.Listener {

      override fun onCloseClicked() {
        router.popController(this@InitialOrUpdateStoriesController)
      }

      override fun onLinkClicked(url: String, buttonText: String) {
        getViewModel<InitialOrUpdateStoriesViewModel>().links.openLink(url)
      }
    }
  )

  override val parentComponentClass = StoriesControllerParentComponent::class
  override fun createViewModel(
    parentComponent: StoriesControllerParentComponent,
    savedState: Nothing?
  ): InitialOrUpdateStoriesViewModel {
    return parentComponent.storiesControllerComponentFactory.create(this).viewModel
  }

  override fun onViewCreated(
    activity: Activity,
    viewBinding: StoriesViewBinding,
    viewModel: InitialOrUpdateStoriesViewModel,
    savedViewState: Bundle?
  ) = Unit

  override fun onViewAttached(
    activity: Activity,
    viewBinding: StoriesViewBinding,
    viewModel: InitialOrUpdateStoriesViewModel,
    scope: ReusableMainScope
  ) {
    // Stays null until the first state is bound, so the first emission binds without a transition
    // and every later one animates the layout change inside rootContainer; it is set only after
    // binding finishes.
    var bindedState: StoriesViewModelState? = null
    scope.launch {
      viewModel.state.collect { newState ->
        if (bindedState != null) {
          TransitionManager.beginDelayedTransition(viewBinding.rootContainer, null)
        }

        with(viewBinding) {
          // Applied on every emission, so the loading spinner is replaced by the pager once any
          // state arrives, even one with an empty item list.
          viewPager.visibility = View.VISIBLE
          progressBar.visibility = View.GONE

          // Items are assigned to the holder before any bindItem call, so segment indexes refer to
          // the new list.
          itemsListDiffer.update(newState.items) { diff ->
            storyViewHolder.items = diff.items
            val size = diff.items.size
            val timePerSegmentMs = newState.timePerSegmentMs
            // When the differ asks to skip the update, the holder still gets the new items but the
            // progress bar is left untouched.
            if (!diff.skipUpdate) {
              val diffResult = diff.diffResult
              // Restart the progress bar when there is no diff or the number of segments changed
              if (diffResult == null || size != segmentedProgressBar.segmentCount) {
                segmentedProgressBar.segmentCount = size
                segmentedProgressBar.timePerSegmentMs = timePerSegmentMs
                segmentedProgressBar.resume()
              } else {
                // Same segment count with a diff result, for example 3 items replaced by 3 updated
                // items, rebinds the currently selected segment without animation so playback
                // position is kept.
                storyViewHolder.bindItem(segmentedProgressBar.selectedSegmentIndex, false)
              }
            }
          }
        }

        bindedState = newState
      }
    }
  }

  override val screenNameAndGroup = Analytics.ScreenNameAndGroup("Inici\u00e1lne / Aktualiz\u00e1cia stories", null)

  /**
   * viewBinding is null while no view exists, so the safe calls make resume and pause no-ops then.
   */
  override fun onActivityResumed(activity: Activity) {
    viewBinding?.segmentedProgressBar?.resume()
  }

  override fun onActivityPaused(activity: Activity) {
    viewBinding?.segmentedProgressBar?.pause()
  }
}
