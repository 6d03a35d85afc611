/*
 * Looks up the stories layout views, inflates one story item into viewPager, wraps it in a
 * StoryViewHolder and wires the segmented progress bar to that holder. Segment changes rebind the
 * holder at the new index with animation, and the bar's pause and resume pause or play the
 * holder's lottie view when it is visible. Close clicks and Browser or Deeplink button clicks are
 * forwarded to Listener with the button's url and text; Nbo buttons trigger nothing.
 */
package sk.o2.stories.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import sk.o2.base.ui.ViewBinding
import sk.o2.base.util.ext.getColorAttr
import sk.o2.segmentedprogressbar.SegmentedProgressBar

class StoriesViewBinding(view: View, private val listener: Listener) : ViewBinding {
  val rootContainer: ViewGroup = view.findViewById(R.id.rootContainer)
  val viewPager: FrameLayout = view.findViewById(R.id.viewPager)
  val segmentedProgressBar: SegmentedProgressBar = view.findViewById(R.id.segmentedProgressBar)
  val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
  val itemsListDiffer = StoryViewItemsListDiffer()
  /**
   * Assigned in init after the item layout is inflated; the progress bar listeners below read it
   * when they fire.
   */
  val storyViewHolder: StoryViewHolder

  interface Listener {
    fun onCloseClicked()
    fun onLinkClicked(url: String, buttonText: String)
  }

  init {
    val storyCloseBtn: ImageView = view.findViewById(R.id.storyCloseBtn)
    storyCloseBtn.setOnClickListener { listener.onCloseClicked() }

    val storyInflater = LayoutInflater.from(viewPager.context)
    // With attachToRoot set to true, inflate returns viewPager itself rather than the item view,
    // so the holder is given the pager that now contains the inflated item.
    val storyItemLayout = storyInflater.inflate(R.layout.item_story, viewPager, true)

    this.storyViewHolder = StoryViewHolder(
      view = storyItemLayout,
      listener = object : StoryViewHolder.ClickListener {

        override fun onButtonClicked(button: StoryViewItem.Button) {
          when (button) {
            is StoryViewItem.Button.General.Browser -> {
              listener.onLinkClicked(button.url, button.text)
            }
            is StoryViewItem.Button.General.Deeplink -> {
              listener.onLinkClicked(button.url, button.text)
            }
            is StoryViewItem.Button.Nbo.Detail -> {
            }
            is StoryViewItem.Button.Nbo.Answer -> {
            }
          }
        }
      }
    )

    with(segmentedProgressBar) {
      setOnTouchListener(viewPager)

      setSegmentChangeListener { segmentIndex ->
        storyViewHolder.bindItem(segmentIndex, animate = true)
      }

      // After the last segment the screen closes only when some item is an Error; otherwise it
      // stays on the final story.
      setLastSegmentEndedListener {
        val items = storyViewHolder.items
        if (items.isNotEmpty() && items.any { it is StoryViewItem.Error }) {
          listener.onCloseClicked()
        }
      }

      // Both colors are resolved from the view context's theme attributes, so they follow the
      // theme in use.
      setSegmentBackgroundColor(view.context.getColorAttr(sk.o2.segmentedprogressbar.R.attr.segmentBackgroundColor))
      setSegmentSelectedBackgroundColor(
        view.context.getColorAttr(sk.o2.segmentedprogressbar.R.attr.segmentSelectedBackgroundColor)
      )
      setPauseListener {
        with(storyViewHolder.lottieView) {
          if (visibility == View.VISIBLE) {
            pauseAnimation()
          }
        }
      }
      setResumeListener {
        with(storyViewHolder.lottieView) {
          if (visibility == View.VISIBLE) {
            playAnimation()
          }
        }
      }
    }
  }
}
