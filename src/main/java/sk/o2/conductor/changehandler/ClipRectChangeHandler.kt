/*
 * Provides a Conductor change handler that reveals the incoming view from a thin strip at its
 * bottom while it slides up, and dims the view underneath while that one shifts slightly upward.
 * getAnimator picks which view gets which role from isPush. On a pop the same two builders run
 * with reversed = true, so the top view collapses back into the strip and the lower view lightens
 * and slides back down. Both builders add their animators to one shared AnimatorSet. The clip,
 * translation, foreground and any temporary background they set are undone by resetFromView or by
 * an end listener.
 */
package sk.o2.conductor.changehandler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import sk.o2.base.android.themeAttrValueInt
import sk.o2.conductor.R

class ClipRectChangeHandler : AnimatorChangeHandler() {

    /**
     * Returning true makes Conductor remove the outgoing view once a push finishes, so it does not
     * stay stacked under the new one.
     */
    override fun removesFromViewOnPush() = true

    override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean,
    ): AnimatorSet {
        return AnimatorSet().apply {
            // AnimatorSet.setDuration overrides the duration of every child, so all the clip, fade
            // and translation animators run for 425 ms.
            duration = 425

            if (isPush) {
                // Each builder calls play() on its own, with no with/before chaining, so every
                // animator starts together when the set starts.
                to?.let { createEnterAnimators(it, this, reversed = false) }
                from?.let { addForegroundFadeAnimators(it, this, reversed = false) }
            } else {
                // On pop the roles swap: the view leaving is the one that was revealed, so it runs
                // the enter animation backwards.
                from?.let { createEnterAnimators(it, this, reversed = true) }
                to?.let { addForegroundFadeAnimators(it, this, reversed = true) }
            }
        }
    }

    /**
     * Clears the dim foreground, the clip and the translation, so a view that was dimmed or
     * clipped here looks normal when it is shown again.
     */
    override fun resetFromView(from: View) {
        from.foreground = null
        from.clipBounds = null
        from.translationY = ZERO_VALUE.toFloat()
    }

    companion object {
        private const val ZERO_VALUE = 0
    }

    private fun createEnterAnimators(
        view: View,
        animatorSet: AnimatorSet,
        reversed: Boolean,
    ) {
        // getLocalVisibleRect returns false when no part of the view is visible. In that case no
        // clip or translation animator is added, and the view just appears or disappears with the
        // set.
        val visibleRect = Rect()
        if (!view.getLocalVisibleRect(visibleRect)) return

        val hiddenRect = Rect(visibleRect)
        // Keeps only the bottom 4.1% as the collapsed clip, e.g. a visible rect of 0..1000 gives a
        // hidden rect of 959..1000, a 41 px strip.
        hiddenRect.top = (hiddenRect.bottom * 0.959f).toInt()

        // A copy is needed because RectEvaluator is given visibleRect as its reuse rect and writes
        // every interpolated frame into it. Using visibleRect itself as an endpoint would make
        // that endpoint change while the animation runs.
        val visibleRectFirst = Rect(visibleRect)
        val rectFrom = if (reversed) visibleRectFirst else hiddenRect
        val rectTo = if (reversed) hiddenRect else visibleRectFirst

        // Animates the clip bounds between the bottom strip and the whole visible area
        val clipAnimator = ValueAnimator
            .ofObject(
                RectEvaluator(visibleRect),
                rectFrom,
                rectTo,
            )
            .apply {
                interpolator = AnimationUtils.loadInterpolator(
                    view.context,
                    R.interpolator.ids_curve_cinematic_in_out,
                )

                addUpdateListener {
                    // Every frame returns the same reused Rect instance holding the current
                    // interpolated bounds.
                    view.clipBounds = it.animatedValue as Rect
                }
            }
        animatorSet.play(clipAnimator)

        // The slide distance matches the clipped fraction: a view 1000 px tall starts 41 px lower
        // and ends at 0 on push, and the reverse on pop.
        val translationYFrom = if (reversed) ZERO_VALUE.toFloat() else view.height * 0.041f
        val translationYTo = if (reversed) view.height * 0.041f else ZERO_VALUE.toFloat()
        val translationAnimator = ObjectAnimator
            .ofFloat(
                view,
                View.TRANSLATION_Y,
                translationYFrom,
                translationYTo,
            )
            .apply {
                interpolator = translationInterpolator
            }

        // A view with no background would show through its clipped-away area. It gets the theme's
        // windowBackground value for the animation, and the end listener removes that background
        // again.
        if (view.background == null) {
            view.setBackgroundColor(
                view
                    .context
                    .themeAttrValueInt(android.R.attr.windowBackground)
            )

            animatorSet.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The listener removes itself first, so it runs only once even though it
                        // sits on the shared set.
                        animatorSet.removeListener(this)
                        view.background = null
                    }
                }
            )
        }

        animatorSet.play(translationAnimator)
    }

    private fun addForegroundFadeAnimators(
        view: View,
        animatorSet: AnimatorSet,
        reversed: Boolean,
    ) {
        // The dim is a foreground drawable, so it covers the view's content without touching its
        // own background. resetFromView clears it.
        val color = view.context.getColor(R.color.panelDim18)
        val colorDrawable = ColorDrawable(color)
        view.foreground = colorDrawable

        // Alpha runs 0→255 on push to dim the covered view, and 255→0 on pop to undim the view
        // being returned to.
        val foregroundFadeFrom = if (reversed) 255 else 0
        val foregroundFadeTo = if (reversed) 0 else 255
        val foregroundAnimator = ValueAnimator
            .ofInt(
                foregroundFadeFrom,
                foregroundFadeTo,
            )
            .apply {
                interpolator = alphaInterpolator
            }
            .apply {
                addUpdateListener {
                    colorDrawable.alpha = it.animatedValue as Int
                }
            }
        animatorSet.play(foregroundAnimator)

        // The lower view moves up by 2% of its height, e.g. −20 px for a 1000 px view. On pop it
        // starts there and returns to 0.
        val translationYFrom = if (reversed) view.height * -0.02f else ZERO_VALUE.toFloat()
        val translationYTo = if (reversed) ZERO_VALUE.toFloat() else view.height * -0.02f
        val translationAnimator = ObjectAnimator
            .ofFloat(
                view,
                View.TRANSLATION_Y,
                translationYFrom,
                translationYTo,
            )
            .apply {
                interpolator = translationInterpolator
            }
        animatorSet.play(translationAnimator)
    }
}
