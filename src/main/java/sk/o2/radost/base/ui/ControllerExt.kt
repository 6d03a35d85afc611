@file:JvmName("ControllerExtKt")
@file:JvmMultifileClass

package sk.o2.radost.base.ui

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction

fun fadeTransaction(controller: Controller): RouterTransaction =
	RouterTransaction.with(controller).apply {
		// Separate handler instances are passed for push and pop.
		pushChangeHandler(FadeOutFadeInChangeHandler())
		popChangeHandler(FadeOutFadeInChangeHandler())
	}

fun verticalSlideTransaction(controller: Controller): RouterTransaction =
	RouterTransaction.with(controller).apply {
		pushChangeHandler(VerticalSlideChangeHandler())
		popChangeHandler(VerticalSlideChangeHandler())
	}

/**
 * A transaction for this controller with no change handlers of its own.
 */
fun Controller.toTransaction(): RouterTransaction = RouterTransaction.with(this)
