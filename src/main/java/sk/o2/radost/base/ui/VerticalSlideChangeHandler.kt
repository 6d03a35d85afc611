/*
 * Conductor change handler that slides views vertically. On a push, the incoming view rises from
 * its own height below into place over 450 ms. On a pop, the outgoing view drops by its own height
 * over 360 ms. If the needed view is null, the returned AnimatorSet is empty.
 */
package sk.o2.radost.base.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import sk.o2.conductor.changehandler.changeHandlerInterpolator

class VerticalSlideChangeHandler() : AnimatorChangeHandler() {

    override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean
    ): AnimatorSet {
        val animators = mutableListOf<Animator>()
        // The slide distance is the view's own height, so a view that has not been laid out yet
        // (height 0) does not visibly move.
        if (isPush && to != null) {
            //ENTER ANIMATION
            animators += ObjectAnimator
                .ofFloat(to, View.TRANSLATION_Y, to.height.toFloat(), 0f)
                .setInDuration()
        } else if (!isPush && from != null) {
            // With a single value, ObjectAnimator starts from the view's current translation and
            // moves to its height.
            animators += ObjectAnimator
                .ofFloat(from, View.TRANSLATION_Y, from.height.toFloat())
                .setOutDuration()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        return animatorSet
    }

    override fun resetFromView(from: View) {
        // Does nothing
    }

    /**
     * The handler keeps no state, so a fresh instance serves as a copy.
     */
    override fun copy(): ControllerChangeHandler {
        return VerticalSlideChangeHandler()
    }
}

/**
 * The entrance runs 90 ms longer than the exit, with the same shared interpolator.
 */
private fun ObjectAnimator.setInDuration() = apply {
    interpolator = changeHandlerInterpolator
    duration = 450
}

private fun ObjectAnimator.setOutDuration() = apply {
    interpolator = changeHandlerInterpolator
    duration = 360
}
