/*
 * Shows a confirm-or-cancel prompt for QuasaVel call blocking and handles the answer to the role
 * request. The view model gets a CallBlockRoleRequester bound to this controller and gets the
 * controller itself as navigator. When the CallBlockRoleRequester.REQUEST_CODE result returns, it
 * is tracked in analytics, QuasaVel is activated or deactivated to match, and requestRole is
 * called on the view model's controller.
 */
package sk.o2.radost.user.quasavel.request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.quasavel.ui.CallBlockRoleRequester
import sk.o2.quasavel.ui.request.RequestQuasaVelNavigator
import sk.o2.quasavel.ui.request.RequestQuasaVelViewModel
import sk.o2.conductor.BaseController
import sk.o2.radost.R
import sk.o2.radost.user.quasavel.request.di.RequestQuasaVelControllerGraph

class RequestQuasaVelController : BaseController<RequestQuasaVelControllerGraph, RequestQuasaVelViewModel, RequestQuasaVelViewBinding>(), RequestQuasaVelNavigator, Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Aktivácia Nevolajte mi",
        contentGroup = "call_blocker",
    )

    override val layoutId: Int = R.layout.controller_request_call_blocker

    override val parentGraphClass = RequestQuasaVelControllerGraph::class

    override fun createBinding(view: View) = RequestQuasaVelViewBinding(view)

    /**
     * The view model's dependencies come from the graph's factory; this controller acts both as
     * the role requester's host and as the navigator.
     */
    override fun createViewModel(graph: RequestQuasaVelControllerGraph) = with(graph.requestQuasaVelViewModelFactory) {
        RequestQuasaVelViewModel(dispatcherProvider, quasaVel, CallBlockRoleRequester(this@RequestQuasaVelController), this@RequestQuasaVelController, analytics)
    }

    override fun onViewAttached(activity: Activity, viewBinding: RequestQuasaVelViewBinding, viewModel: RequestQuasaVelViewModel, scope: ReusableMainScope) {
    }

    override fun setupViewModel(activity: Activity, binding: RequestQuasaVelViewBinding, viewModel: RequestQuasaVelViewModel, extras: Bundle?) {
        with(binding) {
            with(titleView) {
                setTextRes(R.string.call_blocker_enter_request_title)
            }
            with(messageView) {
                setHtmlText(R.string.call_blocker_enter_request_body)
                // LinkMovementMethod makes the links in the HTML body clickable.
                movementMethod = LinkMovementMethod.getInstance()
            }
            with(confirmButton) {
                setTextRes(R.string.call_blocker_enter_request_confirm_button_label)
                // Confirm starts the role request through the view model; its result comes back
                // through onActivityResult.
                setOnClickListener { viewModel.requestRole() }
            }
            with(cancelButton) {
                setTextRes(R.string.call_blocker_enter_request_cancel_button_label)
                setOnClickListener { viewModel.cancel() }
            }
        }
    }

    /**
     * Back navigation is never blocked on this screen.
     */
    val isBackAllowed: Boolean
        get() = true

    /**
     * Results for any other request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CallBlockRoleRequester.REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        with(viewModel) {
                            analytics.trackEvent("call_blocker_activation") { put("result", "granted") }
                            quasaVel.activate()
                            controller.requestRole()
                        }
                    }

                    else -> {
                        with(viewModel) {
                            analytics.trackEvent("call_blocker_activation") { put("result", "denied") }
                            quasaVel.deactivate()
                            controller.requestRole()
                        }
                    }
                }
            }
        }
    }

    /**
     * As navigator, requestRole closes this screen by popping it off its router.
     */
    override fun requestRole() {
        router.popController(this)
    }
}
