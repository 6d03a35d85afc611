package sk.o2.conductor.util

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graphs
import sk.o2.conductor.AnalyticsGraph
import sk.o2.conductor.DialogController
import sk.o2.conductor.changehandler.CrossFadeChangeHandler

fun createCrossFadeTransaction(controller: Controller) = RouterTransaction.with(controller).apply {
    // just apply the handlers to see the cross fade effect
    pushChangeHandler(CrossFadeChangeHandler())
    popChangeHandler(CrossFadeChangeHandler())
}

/**
 * Reads Analytics from the app-wide graph; the receiver controller is not used.
 */
fun Controller.getAnalytics(): Analytics {
    val appScope = Graphs.get(AnalyticsGraph::class)
    return appScope.analytics
}

/**
 * Creates [RouterTransaction] for [controller] without any change handlers.
 */
fun createTransaction(controller: Controller): RouterTransaction {
    return RouterTransaction.with(controller)
}

/**
 * Pushes a dialog only if no transaction with this tag is in the backstack, so repeated calls show
 * at most one; the factory is not called when skipped.
 */
fun Router.pushDialogOnce(
    tag: String,
    factory: () -> DialogController,
) {
    // A dialog with the same tag is already in the backstack
    if (backstack.any { it.tag() == tag }) {
        return
    }
    val dialog =
        factory()

    val transaction =
        RouterTransaction.with(dialog)
    transaction.tag(tag)
    // False keeps the previous view attached, so it stays visible behind the dialog.
    transaction.pushChangeHandler(SimpleSwapChangeHandler(false))
    transaction.popChangeHandler(SimpleSwapChangeHandler())
    pushController(transaction)
}
