/*
 * Implements one Function2 whose behaviour is fixed at construction by an integer kind, with
 * target holding the single captured value that behaviour needs. invoke switches on kind, casts
 * target and both arguments to the types that branch expects, and returns Unit except in the
 * branches that compute a result. The branches cover Compose content lambdas that render a screen
 * or icon for a captured view model or state, pointer and float state updates, a rect comparison,
 * Ktor header copying, a retry delay and a flow context check. The instance holds only kind and
 * target, so each kind must be paired with a target of the matching type.
 */
package androidx.compose.animation.core

import android.graphics.RectF
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextInclusionStrategy
import io.ktor.client.engine.UtilsKt
import io.ktor.client.plugins.HttpRetryDelayContext
import io.ktor.http.URLBuilder
import io.ktor.util.StringValuesBuilderImpl
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import sk.o2.compose.composables.withTag
import sk.o2.consent.ui.ConsentViewModel
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.facereco.documentreview.DocumentReviewForm
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.radost.base.ui.systempermissions.PermissionDeniedDialogScreen
import sk.o2.radost.base.ui.systempermissions.SystemPermissionDeniedDialogViewModel
import sk.o2.radost.documenttypeselection.DocumentTypeSelectionScreen
import sk.o2.radost.documenttypeselection.DocumentTypeSelectionViewModel
import sk.o2.radost.documenttypeselection.reasoning.DocumentCaptureReasoningScreen
import sk.o2.radost.documenttypeselection.reasoning.DocumentCaptureReasoningViewModel
import sk.o2.radost.intro.ui.IntroScreen
import sk.o2.radost.intro.ui.IntroViewModel
import sk.o2.radost.intro.ui.consent.ConsentScreen
import sk.o2.radost.intro.ui.dialog.OnboardingInterruptedDialogScreen
import sk.o2.radost.intro.ui.dialog.OnboardingInterruptedDialogViewModel
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogScreen
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogViewModel
import sk.o2.radost.onboarding.esim.manualinstallation.done.EsimManualInstallationDoneScreen
import sk.o2.radost.onboarding.esim.manualinstallation.done.EsimManualInstallationDoneViewModel
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneViewModel
import sk.o2.radost.onboarding.esim.purchase.done.renderScreen
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallScreen
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallViewModel
import sk.o2.radost.onboarding.exit.OnboardingConnectDialogScreen
import sk.o2.radost.onboarding.exit.OnboardingConnectViewModel
import sk.o2.radost.onboarding.exit.OnboardingExitDialogScreen
import sk.o2.radost.onboarding.exit.OnboardingExitViewModel
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureScreen
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewScreen
import sk.o2.radost.onboarding.facereco.documentreview.ImagesSection
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureScreen
import sk.o2.radost.purchase.done.PurchaseDoneScreen
import sk.o2.radost.purchase.done.PurchaseDoneViewModel
import sk.o2.radost.purchase.interruption.PurchaseStopShopScreen
import sk.o2.radost.purchase.interruption.PurchaseStopShopViewModel
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionScreen
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionViewModel
import sk.o2.radost.user.businessmessages.ToolbarAction
import sk.o2.text.Texts

/**
 * Shared two-argument callback: [kind] selects the behaviour and [target] is the value it captured.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor whose first Int is dropped; only kind and target are kept.
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)

    /**
     * Casts are unchecked for generic types, so a mismatched function or list type fails only when
     * it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0 to 28 falls into the else branch, and a target or argument of the
        // wrong type fails with ClassCastException at its cast.
        when (kind) {
            // Composable branch: the second argument is ignored and the transition is called with
            // the composer and updateChangedFlags(1).
            0 -> {
                val transition = target as InfiniteTransition
                val composer = first as Composer
                transition.a(updateChangedFlags(1), composer)
                return Unit
            }
            // After change.a() is called, offset.a is written into the captured LongRef, so
            // whoever holds the ref reads the value from the latest call.
            1 -> {
                val ref = target as Ref.LongRef
                val change = first as PointerInputChange
                val offset = second as Offset
                change.a()
                ref.element = offset.a
                return Unit
            }
            // The Float argument is passed to t on state.e, which must be a
            // SnapshotMutableFloatStateImpl or the cast throws.
            2 -> {
                val state = target as PullRefreshState
                val floatValue = first as Float
                (state.e as SnapshotMutableFloatStateImpl).t(floatValue)
                return Unit
            }
            // One of three branches that return a value: both RectF are converted with
            // RectHelper_androidKt.e and strategy.a's result is returned as is.
            3 -> {
                val strategy = target as TextInclusionStrategy
                val rect = first as RectF
                val otherRect = second as RectF
                return strategy.a(RectHelper_androidKt.e(rect), RectHelper_androidKt.e(otherRect))
            }
            // Copies one header entry through appendHeader; Content-Length and Content-Type are
            // skipped entirely.
            4 -> {
                val appendHeader = target as (String, String) -> Any?
                val key = first as String
                val values = second as List<String>
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Keys in UtilsKt.a get one appendHeader call per value, so an empty list
                    // produces no call.
                    if (UtilsKt.a.contains(key)) {
                        for (value in values) {
                            appendHeader(key, value)
                        }
                    } else {
                        // Other keys get a single joined value, even for an empty list: values
                        // ["a","b"] give "a; b" for Cookie and "a,b" for any other key.
                        val separator = if ("Cookie" == key) "; " else ","
                        appendHeader(key, values.joinToString(separator))
                    }
                }
                return Unit
            }
            // Computes the retry delay in milliseconds as the larger of the base delay and the
            // server's Retry-After value.
            5 -> {
                val baseDelay = target as (HttpRetryDelayContext, Int) -> Any?
                val context = first as HttpRetryDelayContext
                val retryCount = second as Int
                // Stays null unless context.a, its headers and a Retry-After header are all
                // present.
                var retryAfterMillis: Long? = null
                val response = context.a
                if (response != null) {
                    val headers = response.headers
                    if (headers != null) {
                        val retryAfter = headers.get("Retry-After")
                        if (retryAfter != null) {
                            // Only a plain integer is used; any other text, such as a date, gives
                            // null and is ignored.
                            val seconds = retryAfter.toLongOrNull()
                            if (seconds != null) {
                                retryAfterMillis = seconds * 1000
                            }
                        }
                    }
                }
                // Example: base delay 500 and Retry-After "2" give max(500, 2000) = 2000; without
                // the header the result is max(500, 0) = 500.
                return Math.max((baseDelay(context, retryCount) as Number).toLong(), retryAfterMillis ?: 0L)
            }
            // Adds the list of values under key through builder.i.e; the elements are taken to be
            // Strings without checking.
            6 -> {
                val builder = target as URLBuilder
                val key = first as String
                val values = second as List<*>
                builder.i.e(key, values as Iterable<String>)
                return Unit
            }
            // Same as case 6, but appends directly to the StringValuesBuilderImpl through e.
            7 -> {
                val builder = target as StringValuesBuilderImpl
                val name = first as String
                val values = second as List<*>
                builder.e(name, values as Iterable<String>)
                return Unit
            }
            // Folds one context element into a running count, comparing it with the element stored
            // under the same key in collector.x.
            8 -> {
                val collector = target as SafeCollector<*>
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.x[key]
                // For the Job key, the element's job must lead back to the collecting job,
                // otherwise an exception is thrown.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    // Walk up through scope coroutines to the job that actually emits
                    var current: Job? = element as Job
                    // Each step stops at the collecting job or at the first job that is not a
                    // ScopeCoroutine; otherwise it moves to the parent of the handle read through
                    // JobSupport.x.
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParent = current
                            break
                        }
                        // A null handle makes current null, ending the loop with emissionParent
                        // null, which fails the check below whenever collectJob is not null.
                        val handle = JobSupport.x.get(current) as ChildHandle?
                        current = handle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // The Job element counts only when the collecting context has a job of its
                    // own.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                // The count goes back to the caller as the accumulator for the next element.
                return count
            }
            // Icon content for a toolbar action; second holds the changed flags.
            9 -> {
                val action = target as ToolbarAction
                val composer = first as Composer
                val changed = second as Int
                // Example: changed = 2 gives changed and 1 = 0 and changed and 3 = 2, so q
                // receives 0 and false; when q returns false only composer.F() runs.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier.withTag("businessMessagesToolbarActionIcon")
                    // Painter comes from the action's icon resource, tinted with
                    // MaterialTheme.a(composer).i(), with the action's content description.
                    val painter = painterResource(action.iconResId, composer, 0)
                    val tint = MaterialTheme.a(composer).i()
                    Icon(painter, action.contentDescription, modifier, tint, composer, 0, 0)
                } else {
                    composer.F()
                }
                return Unit
            }
            // This and the following screen branches share one shape: cast target to the view
            // model, call its screen with the composer and updated flags, ignore the second
            // argument.
            10 -> {
                val model = target as SystemPermissionDeniedDialogViewModel
                val composer = first as Composer
                PermissionDeniedDialogScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val model = target as DocumentTypeSelectionViewModel
                val composer = first as Composer
                DocumentTypeSelectionScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val model = target as DocumentCaptureReasoningViewModel
                val composer = first as Composer
                DocumentCaptureReasoningScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val model = target as IntroViewModel
                val composer = first as Composer
                IntroScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            // Same gating on composer.q as case 9, but the tint is read from the captured State,
            // whose value must be a Color.
            14 -> {
                val state = target as State<*>
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val painter = painterResource(2131165479, composer, 0)
                    val tint = (state.value as Color).a
                    // The content description comes from Texts.string and no modifier is passed.
                    Icon(painter, Texts.string(2131886678), null, tint, composer, 0, 4)
                } else {
                    composer.F()
                }
                return Unit
            }
            15 -> {
                val model = target as ConsentViewModel
                val composer = first as Composer
                ConsentScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val model = target as OnboardingInterruptedDialogViewModel
                val composer = first as Composer
                OnboardingInterruptedDialogScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val model = target as RetailSimOnboardingDialogViewModel
                val composer = first as Composer
                RetailSimOnboardingDialogScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val model = target as EsimManualInstallationDoneViewModel
                val composer = first as Composer
                EsimManualInstallationDoneScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val model = target as EsimPurchaseDoneViewModel
                val composer = first as Composer
                // The screen for this view model is called through renderScreen rather than a
                // function named after the screen.
                renderScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val model = target as EsimInstallViewModel
                val composer = first as Composer
                EsimInstallScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val model = target as OnboardingConnectViewModel
                val composer = first as Composer
                OnboardingConnectDialogScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val model = target as OnboardingExitViewModel
                val composer = first as Composer
                OnboardingExitDialogScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            // This branch and the three after it pass updateChangedFlags(9) instead of 1.
            23 -> {
                val model = target as DocumentCaptureViewModel
                val composer = first as Composer
                DocumentCaptureScreen(model, composer, updateChangedFlags(9))
                return Unit
            }
            24 -> {
                val model = target as DocumentReviewViewModel
                val composer = first as Composer
                DocumentReviewScreen(model, composer, updateChangedFlags(9))
                return Unit
            }
            25 -> {
                val images = target as DocumentReviewForm.Images
                val composer = first as Composer
                // Unlike its neighbours, this branch receives the captured images form rather than
                // a view model.
                ImagesSection(images, composer, updateChangedFlags(9))
                return Unit
            }
            26 -> {
                val model = target as FaceCaptureViewModel
                val composer = first as Composer
                FaceCaptureScreen(model, composer, updateChangedFlags(9))
                return Unit
            }
            // Branches 27, 28 and else go back to updateChangedFlags(1).
            27 -> {
                val model = target as PurchaseDoneViewModel
                val composer = first as Composer
                PurchaseDoneScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val model = target as PurchaseStopShopViewModel
                val composer = first as Composer
                PurchaseStopShopScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached by every kind not matched above, so a wrong kind shows up here as a cast
                // failure on target.
                val model = target as PurchaseOrderExecutionViewModel
                val composer = first as Composer
                PurchaseOrderExecutionScreen(model, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
