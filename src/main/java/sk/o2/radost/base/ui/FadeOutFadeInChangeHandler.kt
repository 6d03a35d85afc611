/*
 * Animates a controller change as a fade-out of the old view followed by a fade-in of the new one.
 */
package sk.o2.radost.base.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import sk.o2.conductor.changehandler.fadeInterpolator

class FadeOutFadeInChangeHandler : AnimatorChangeHandler() {

	override fun getAnimator(
		container: ViewGroup,
		fromView: View?,
		toView: View?,
		isPush: Boolean,
		isForward: Boolean,
	): AnimatorSet {
		val fadeOut =
			fromView?.let { view ->
				ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F).apply {
					interpolator = fadeInterpolator
					duration = 160
				}
			}

		val fadeIn =
			toView?.let { view ->
				ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).apply {
					interpolator = fadeInterpolator
					duration = 200
					// Alpha is zeroed at once, so the new view stays hidden while the fade-out
					// plays first.
					view.alpha = 0F
				}
			}
		// Either view may be null. For example, a push with no fromView only fades in, over 200
		// ms, while a full change takes 160 plus 200 ms.
		val animatorList = listOfNotNull(fadeOut, fadeIn)

		return AnimatorSet().apply { playSequentially(animatorList) }
	}

	/**
	 * Restores full alpha on the old view, which the fade-out left at zero.
	 */
	override fun resetFromView(from: View) {
		from.alpha = 1F
	}
}
