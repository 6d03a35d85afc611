/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: each instance
 * holds an integer kind and a target object, and onClick casts the target to the type that kind
 * expects and runs that screen's action. Kinds 0 to 3 hand the target and the view to a static
 * method on the target's class. Kinds 4 and up do their work between Callback.o(v) and
 * Callback.p(), with p in a finally block. Whoever builds the listener must pair each kind with a
 * target of the matching type, or the cast throws ClassCastException.
 */
package com.dorsalin.sdk.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.dynatrace.android.callback.Callback
import com.dorsalin.sdk.view.InAppMessageDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleDialog
import com.dorsalin.sdk.view.InAppMessageRichstyleSlideIn
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.GeneralNetworkErrorDialogController
import sk.o2.radost.login.onboarding.OnboardingLoginViewBinding
import sk.o2.radost.onboarding.alternativeflow.photo.PhotoDetailCallbacks
import sk.o2.radost.order.barcodescanner.processing.ServiceFactory
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.portin.PortInInfoDialog
import sk.o2.radost.unsupportedversion.UnsupportedVersionController
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderViewModel

// Shared click listener; `kind` selects which target handles the click.
class ViewClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * Dispatch looks only at kind, and target is never checked before its cast. For example, kind
     * 11 with a PortInInfoDialog dismisses it, while kind 11 with any other object fails at the
     * cast, before Callback.o is reached.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 to 3 pass the view straight on and skip the Callback.o/p pair that every
            // later branch uses.
            0 -> DefaultAppInboxProvider.b(target as Context, v)
            1 -> InAppMessageDialog.a(target as InAppMessageDialog, v)
            2 -> InAppMessageRichstyleDialog.b(target as InAppMessageRichstyleDialog, v)
            3 -> InAppMessageRichstyleSlideIn.c(
                target as InAppMessageRichstyleSlideIn,
                v)
            4 -> {
                val controller = target as UnsupportedVersionController
                Callback.o(v)
                try {
                    val helper = ControllerIntentHelper(controller)
                    // When O() returns null, or the package name is null, the click does nothing
                    // beyond the Callback pair.
                    val context = controller.O()
                    if (context != null) {
                        val packageName = context.packageName
                        if (packageName != null) {
                            // Open this app's store listing
                            val intent = Intent("android.intent.action.VIEW")
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                            // An exception thrown while starting the activity still reaches the
                            // finally below.
                            helper.startActivity(intent)
                        }
                    }
                } finally {
                    // Placed in finally so that p() follows o() even if resolving the context or
                    // starting the activity throws.
                    Callback.p()
                }
            }
            5 -> {
                // The target is cast to the concrete dialog but used only as a DialogController,
                // so dismiss() is the base-class call. Kinds 6 and 11 follow the same shape.
                val controller: DialogController = target as DefaultErrorDialogController
                Callback.o(v)
                try {
                    controller.dismiss()
                } finally {
                    Callback.p()
                }
            }
            6 -> {
                val controller: DialogController = target as GeneralNetworkErrorDialogController
                Callback.o(v)
                try {
                    controller.dismiss()
                } finally {
                    Callback.p()
                }
            }
            7 -> {
                val callbacks = target as PhotoDetailCallbacks
                Callback.o(v)
                try {
                    // The callbacks object is invoked directly as a function with no arguments.
                    callbacks.invoke()
                } finally {
                    Callback.p()
                }
            }
            8 -> {
                val binding = target as OnboardingLoginViewBinding
                Callback.o(v)
                try {
                    // The lambda is read from the binding at click time, so the action is whatever
                    // that field holds when the view is tapped.
                    binding.onActionClick.invoke()
                } finally {
                    Callback.p()
                }
            }
            9 -> {
                val controller = target as ChangeCardController
                Callback.o(v)
                try {
                    val router = controller.router
                    // The tag string and ServiceFactory(8) are passed unchanged to pushDialogOnce.
                    // Kind 10 does the same with its own tag and argument.
                    router.pushDialogOnce("card_registration_hints", ServiceFactory(8))
                } finally {
                    Callback.p()
                }
            }
            10 -> {
                val controller = target as PortInController
                Callback.o(v)
                try {
                    val router = controller.router
                    router.pushDialogOnce("info_popup", ServiceFactory(10))
                } finally {
                    Callback.p()
                }
            }
            11 -> {
                val controller: DialogController = target as PortInInfoDialog
                Callback.o(v)
                try {
                    controller.dismiss()
                } finally {
                    Callback.p()
                }
            }
            else -> {
                // Every kind outside 0 to 11, including negative values, lands here and fails at
                // this cast unless target is this view model.
                val model = target as SelectSubscriberLoaderViewModel
                Callback.o(v)
                try {
                    val controller: Controller = model.controller
                    // Pops the model's controller from its own router, so this branch removes a
                    // screen instead of pushing one.
                    controller.router.popController(controller)
                } finally {
                    Callback.p()
                }
            }
        }
    }
}
