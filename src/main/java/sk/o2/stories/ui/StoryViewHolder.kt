/*
 * Binds one story page, picked by index from items, into a fixed set of views: an error panel, a
 * media area showing either a file-backed image loaded with Coil or a Lottie animation parsed from
 * a file, and up to four button slots. Every branch of bindItem sets the error panel first, then
 * media and buttons where the page has them. Lottie work runs in a coroutine scope that is
 * cancelled when the item view detaches from its window, and the listening flag tracks whether
 * that detach listener is registered.
 */
package sk.o2.stories.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.result
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ControllerClickListener
import sk.o2.base.util.ext.ReusableMainScope

internal class StoryViewHolder(
    private val itemView: View,
    val listener: ClickListener
) {
    private val mediaContainer = itemView.findViewById<ViewGroup>(R.id.mediaContainer)
    private val lottieView = itemView.findViewById<LottieAnimationView>(R.id.lottieView)
    private val imageView = itemView.findViewById<ImageView>(R.id.imageView)
    private val buttonsContainer = itemView.findViewById<ViewGroup>(R.id.buttonsContainer)
    private val primaryButton = itemView.findViewById<Button>(R.id.primaryButton)
    private val primaryAccentedButton = itemView.findViewById<Button>(R.id.primaryAccentedButton)
    private val secondaryButton = itemView.findViewById<Button>(R.id.secondaryButton)
    private val tertiaryButton = itemView.findViewById<Button>(R.id.tertiaryButton)
    private val bottomButtonsSpace = itemView.findViewById<Space>(R.id.bottomButtonsSpace)
    private val errorContainer = itemView.findViewById<ViewGroup>(R.id.errorContainer)
    private val errorTextView = itemView.findViewById<TextView>(R.id.errorTextView)
    private val retryTextView = itemView.findViewById<TextView>(R.id.retryTextView)

    /**
     * Pages this holder can show; bindItem reads it by index, so it must be assigned before
     * binding and the index must lie within it.
     */
    var items: List<StoryViewItem> = emptyList()

    private val scope = ReusableMainScope()
    /**
     * True while a detach listener for Lottie cleanup is registered, so repeated Lottie binds add
     * only one listener; reset when the view detaches.
     */
    private var listening: Boolean = false

    interface ClickListener

    fun bindItem(item: Int, animate: Boolean) {
        // With no items the call leaves every view as it was; with items, an index out of range
        // makes items[item] throw.
        if (items.isEmpty()) {
            return
        }

        when (val it = items[item]) {
            is StoryViewItem.Error -> bindError(it)
            is StoryViewItem.General -> {
                // The error panel is hidden first; bindMedia and bindButtons then restore the
                // media and button visibility that an earlier error bind turned off.
                bindError(null)
                bindMedia(it.media, animate)
                // A general page carries at most one button, so only the primary or accented slot
                // can appear here.
                bindButtons(it.button?.let { listOf(it) })
            }
            is StoryViewItem.Nbo -> {
                bindError(null)
                // With null media the container is shown but nothing is loaded, so the previous
                // image or animation stays in it.
                bindMedia(null, animate)
                bindButtons(null)
            }
        }
    }

    /**
     * Fills slots by position: the first button goes to the primary slot if it is a General button
     * or to the accented slot if it is an Nbo button, the second to the secondary slot and the
     * third to the tertiary slot. For example, two General buttons show primary and secondary,
     * hide accented and tertiary, and hide the bottom space, which appears only when three or more
     * buttons are given.
     */
    private fun bindButtons(buttons: List<StoryViewItem.Button>?) {
        if (null == buttons || buttons.isEmpty()) {
            buttonsContainer.isVisible = false
        } else {
            buttonsContainer.isVisible = true
            primaryButton.isVisible = buttons.isNotEmpty() && (buttons.first() is StoryViewItem.Button.General)
            primaryAccentedButton.isVisible = buttons.isNotEmpty() && (buttons.first() is StoryViewItem.Button.Nbo)
            secondaryButton.isVisible = buttons.size > 1
            tertiaryButton.isVisible = buttons.size > 2
            bottomButtonsSpace.isVisible = secondaryButton.isVisible && tertiaryButton.isVisible

            // Because forEachIndexed is inline, the else branch returns from bindButtons itself,
            // ending the loop at a fourth button or at a first button that matched neither primary
            // slot.
            buttons.forEachIndexed { index, button ->
                when {
                    index == 0 && primaryButton.isVisible -> {
                        primaryButton.text = button.text
                        primaryButton.isEnabled = button.isEnabled
                        // Each slot passes a distinct index from 0 to 3 together with its button
                        // and this holder.
                        primaryButton.setOnClickListener(StoryButtonClickListener(this, button, 0))
                    }

                    index == 0 && primaryAccentedButton.isVisible -> {
                        primaryAccentedButton.text = button.text
                        primaryAccentedButton.isEnabled = button.isEnabled
                        primaryAccentedButton.setOnClickListener(StoryButtonClickListener(this, button, 1))
                    }

                    index == 1 -> {
                        secondaryButton.text = button.text
                        secondaryButton.isEnabled = button.isEnabled
                        secondaryButton.setOnClickListener(StoryButtonClickListener(this, button, 2))
                    }

                    index == 2 -> {
                        tertiaryButton.text = button.text
                        tertiaryButton.isEnabled = button.isEnabled
                        tertiaryButton.setOnClickListener(StoryButtonClickListener(this, button, 3))
                    }

                    else -> return
                }
            }
        }
    }

    private fun bindError(error: StoryViewItem.Error?) {
        errorContainer.isVisible = error != null

        // An error replaces the page: buttons and media are hidden and stay hidden until a later
        // non-error bind shows them again.
        if (error != null) {
            buttonsContainer.isVisible = false
            mediaContainer.isVisible = false
            errorTextView.text = ""
            retryTextView.text = ""
            retryTextView.setOnClickListener(ControllerClickListener(17, this))
        }
    }

    private fun bindMedia(item: StoryViewItem.MediaType?, animate: Boolean) {
        mediaContainer.isVisible = true

        // Without animate the container is shown but no load starts, so the views keep whatever
        // they last displayed.
        if (!animate) {
            return
        }

        when (item) {
            is StoryViewItem.MediaType.Image -> {
                imageView.isVisible = true
                lottieView.isGone = true

                // item.path is read as a local file path; Coil runs the load asynchronously and
                // sets the result into imageView when it finishes.
                val file = File(item.path)

                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(file)
                        .target(imageView)
                        .apply {
                            // Keep showing the previously loaded image while the new one loads
                            val currentResult = imageView.result
                            if (currentResult is SuccessResult) {
                                placeholderMemoryCacheKey(currentResult.memoryCacheKey)
                            }
                        }
                        .build()
                )
            }

            is StoryViewItem.MediaType.Lottie -> {
                // Lottie loads start only while the view is attached, since cancellation is tied
                // to its detaching; an unattached view keeps its current content.
                if (itemView.isAttachedToWindow) {
                    scope.launch {
                        val composition =
                            withContext(Dispatchers.IO) {
                                // The file is parsed off the main thread, and use closes the
                                // stream whether parsing returns or throws.
                                FileInputStream(File(item.path)).use {
                                    LottieCompositionFactory.d(
                                        it,
                                        item.path
                                    ).a
                                }
                            }

                        // A null composition leaves both views unchanged.
                        composition ?: return@launch
                        imageView.isGone = true
                        lottieView.isVisible = true

                        // The animation loops endlessly, restarting from the first frame each
                        // time.
                        lottieView.repeatCount = LottieDrawable.INFINITE
                        lottieView.repeatMode = LottieDrawable.RESTART
                        lottieView.setComposition(composition)
                        lottieView.d()
                    }

                    // Cancel running work once the view is detached
                    if (!listening) {
                        // On detach the listener removes itself, clears listening and cancels
                        // running work, so the next Lottie bind registers a fresh listener.
                        if (itemView.isAttachedToWindow) {
                            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    itemView.removeOnAttachStateChangeListener(this)
                                    listening = false
                                    scope.cancelChildren()
                                }
                            })
                        } else {
                            listening = false
                            scope.cancelChildren()
                        }
                    }
                    // Set after the check so later Lottie binds skip adding another listener while
                    // this one is registered.
                    listening = true
                }
            }
        }
    }
}
