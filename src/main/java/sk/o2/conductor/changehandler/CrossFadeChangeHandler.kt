/*
 * Provides a Conductor change handler that cross-fades two views over 225 ms. The incoming view
 * fades in and the outgoing view fades out, and resetFromView restores the outgoing view's alpha
 * to 1.
 */
package sk.o2.conductor.changehandler

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

class CrossFadeChangeHandler : AnimatorChangeHandler() {

    override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean,
    ) = AnimatorSet().apply {
        duration = 225
        interpolator = translationInterpolator

        to?.let {
            // A view that was just added starts fully transparent. A view already in the container
            // fades from its current alpha, so an interrupted fade does not jump.
            val startAlpha = if (toAddedToContainer) 0f else it.alpha
            play(ObjectAnimator.ofFloat(it, View.ALPHA, startAlpha, 1f))
        }
        // The outgoing view fades to 0 on every pop. On a push it fades only when
        // removesFromViewOnPush() is true, because otherwise it stays visible under the new view.
        if (from != null && (!isPush || removesFromViewOnPush())) {
            play(ObjectAnimator.ofFloat(from, View.ALPHA, 0f))
        }
    }

    override fun resetFromView(from: View) {
        from.alpha = 1f
    }
}
