package sk.o2.radost.base.ui

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import sk.o2.base.di.Graphs
import sk.o2.radost.base.ControllerRegistry
import sk.o2.radost.base.di.BaseGraph

val Controller.controllerRegistry: ControllerRegistry
	get() = Graphs.get(BaseGraph::class).controllerRegistry

fun fadeTransaction(controller: Controller): RouterTransaction =
	RouterTransaction.with(controller).apply {
		// Separate handler instances are passed to c and a.
		c(FadeOutFadeInChangeHandler())
		a(FadeOutFadeInChangeHandler())
	}

fun verticalSlideTransaction(controller: Controller): RouterTransaction =
	RouterTransaction.with(controller).apply {
		c(VerticalSlideChangeHandler())
		a(VerticalSlideChangeHandler())
	}
