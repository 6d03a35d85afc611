/*
 * Renders one of four composable bodies chosen by variant, with first and second holding the
 * values that body needs, p1 cast to Composer and p2 to the Int change mask. Variant 0 turns the
 * view model's State into flags and four member references for terminationReasonBody, and variant
 * 1 forwards to the controller's renderContent. Variant 2 lays out a padded box that draws a hint
 * before its content while the text is empty. Every other variant lays out one toggleable reason
 * row with a title, a spacer and selectionIndicator.
 */
package sk.o2.radost.settings.tarifftermination.reason

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.material.ContentColorKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.verticalPadding
import sk.o2.text.Texts

// Composable lambdas of the termination reason screen: 0 = screen body,
// 1 = controller content, 2 = feedback field decoration with hint, else = one reason row.
class TerminationReasonLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds variant 1, storing viewModel as first and controller as second, the order the
     * variant 1 branch casts them back in; flags is not stored.
     */
    constructor(controller: TerminationReasonController, viewModel: TerminationReasonViewModel, flags: Int) :
        this(1, viewModel, controller)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        // Each cached callback below is built and handed to composer.r when its change check
        // reports true or composer.y returns this value; otherwise the value y returned is cast
        // and used as is.
        val empty = Composer.Companion.a
        val modifierCompanion = Modifier.Companion.w
        when (variant) {
            0 -> {
                val model = first as TerminationReasonViewModel
                val state = second as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when q returns true, given changed and 1 and whether the low
                // two bits of changed differ from 2; for example changed 3 passes true as the
                // second argument and changed 2 passes false, and a false result leads to
                // composer.F instead.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val reasons = (state.value as TerminationReasonViewModel.State).reasons
                    // True only when some item is both of type OTHER and selected; an OTHER item
                    // that is not selected, or an empty list, gives false.
                    val otherSelected = (state.value as TerminationReasonViewModel.State).reasons.any {
                        it.type == TerminationReasonViewModel.State.TerminationReasonType.OTHER && it.selected
                    }
                    val feedback = (state.value as TerminationReasonViewModel.State).feedback
                    val value = state.value as TerminationReasonViewModel.State
                    // A selected reason is required and the feedback must fit into 128 characters
                    val canConfirm = value.reasons.any { it.selected && value.feedback.length <= 128 }
                    // Holds only the length half of canConfirm, so with no reason selected and
                    // empty feedback it stays true while canConfirm is false.
                    val feedbackValid = (state.value as TerminationReasonViewModel.State).feedback.length <= 128
                    val selectChanged = composer.A(model)
                    var onReasonSelected = composer.y()
                    if (selectChanged || onReasonSelected == empty) {
                        // Arity 1 and the JVM signature name the one-item method
                        // terminationReasonSelected bound to model, the shape the cast to the item
                        // function type below relies on.
                        val reference = TerminationReasonScreenLambda11(
                            1,
                            model, TerminationReasonViewModel::class.java, "terminationReasonSelected",
                            "terminationReasonSelected(Lsk/o2/radost/settings/tarifftermination/reason/TerminationReasonViewModel\$State\$TerminationReasonItem;)V",
                            0
                        )
                        composer.r(reference)
                        onReasonSelected = reference
                    }
                    val selectFunction = onReasonSelected as (TerminationReasonViewModel.State.TerminationReasonItem) -> Unit
                    // The confirm, feedback and cancel callbacks follow the same pattern, each
                    // calling composer.A on model again instead of reusing selectChanged.
                    val confirmChanged = composer.A(model)
                    var onConfirm = composer.y()
                    if (confirmChanged || onConfirm == empty) {
                        val reference = TerminationReasonScreenLambda12(
                            0,
                            model, TerminationReasonViewModel::class.java, "terminationReasonsConfirmed",
                            "terminationReasonsConfirmed()V", 0
                        )
                        composer.r(reference)
                        onConfirm = reference
                    }
                    val confirmFunction = onConfirm as () -> Unit
                    val feedbackChanged = composer.A(model)
                    var onFeedbackChanged = composer.y()
                    if (feedbackChanged || onFeedbackChanged == empty) {
                        // Arity 1 with a String parameter, matching the (String) -> Unit cast that
                        // feeds the feedback field.
                        val reference = TerminationReasonScreenLambda13(
                            1,
                            model, TerminationReasonViewModel::class.java, "feedbackChanged",
                            "feedbackChanged(Ljava/lang/String;)V", 0
                        )
                        composer.r(reference)
                        onFeedbackChanged = reference
                    }
                    val feedbackFunction = onFeedbackChanged as (String) -> Unit
                    val cancelChanged = composer.A(model)
                    var onCancel = composer.y()
                    if (cancelChanged || onCancel == empty) {
                        val reference = TerminationReasonScreenLambda14(
                            0,
                            model, TerminationReasonViewModel::class.java, "cancel", "cancel()V", 0
                        )
                        composer.r(reference)
                        onCancel = reference
                    }
                    // Arguments are positional: 0 and composer lead, then feedback, reasons and
                    // the confirm, cancel, select and feedback callbacks, then otherSelected,
                    // canConfirm and feedbackValid; those last three are all Boolean, so
                    // reordering them still compiles while swapping their meaning.
                    terminationReasonBody(
                        0, composer, feedback, reasons, confirmFunction, onCancel as () -> Unit, selectFunction,
                        feedbackFunction, otherSelected, canConfirm, feedbackValid
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val controller = second as TerminationReasonController
                val model = first as TerminationReasonViewModel
                val composer = p1 as Composer
                // Passes model with RecomposeScopeImplKt.a(1) as the last argument; p2 is not read
                // in this variant.
                controller.renderContent(model, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            2 -> {
                val text = first as String
                // second is the inner composable drawn after the hint, so while text is empty both
                // the hint and this content go into the same box.
                val content = second as (Composer, Int) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.g(SizeKt.e(modifierCompanion, 72.0f, 0.0f, 2), contentPadding, verticalPadding)
                    val policy = BoxKt.d(Alignment.Companion.a, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // A null from composer.j stops the layout here: ComposablesKt.a runs and a
                    // NullPointerException is thrown before D is called.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // Hint is only shown while the feedback is empty
                    if (text.length == 0) {
                        // Each branch opens with its own constant passed to N and ends with H, so
                        // the same pairing of calls happens whichever branch runs.
                        composer.N(-682660022)
                        val hint = Texts.get(2131887474)
                        val style = MaterialTheme.c(composer).e
                        TextKt.b(
                            hint, null, Color.b((composer.k(ContentColorKt.a) as Color).a, 0.5f), 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                        )
                        composer.H()
                    } else {
                        composer.N(-682342086)
                        composer.H()
                    }
                    // Content is drawn after the hint step whatever text holds; only the hint
                    // depends on text being empty.
                    g_2.y(0, content, composer)
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // Any variant besides 0, 1 and 2 lands here, so first must be a
                // TerminationReasonItem and second its selection callback.
                val item = first as TerminationReasonViewModel.State.TerminationReasonItem
                val onSelected = second as (TerminationReasonViewModel.State.TerminationReasonItem) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val fillMaxWidth = SizeKt.a
                    val selected = item.selected
                    val role = Role(1)
                    // The non-short-circuit or makes both M calls run every time, even when the
                    // first returns true; the toggle callback is rebuilt when either reports true
                    // or y returns empty.
                    val callbackChanged = composer.M(onSelected) or composer.M(item)
                    var onValueChange = composer.y()
                    if (callbackChanged || onValueChange == empty) {
                        onValueChange = TerminationReasonToggle(onSelected, item)
                        composer.r(onValueChange)
                    }
                    // The toggle is built on fillMaxWidth with the item's selected flag, the role
                    // and onValueChange, and PaddingKt.f then applies contentPadding on top of
                    // that toggle modifier.
                    val modifier = PaddingKt.f(
                        ToggleableKt.b(fillMaxWidth, selected, role, onValueChange as (Boolean) -> Unit, 10),
                        contentPadding
                    )
                    val policy = RowKt.a(Arrangement.g, Alignment.Companion.k, composer, 54)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The title modifier comes from RowScopeInstance with 1.0f and true, chained
                    // with fillMaxWidth; the title is emitted first, then the spacer and
                    // selectionIndicator.
                    val textModifier = RowScopeInstance.a.a(modifierCompanion, 1.0f, true).b1(fillMaxWidth)
                    TextKt.b(
                        Texts.get(item.type.titleRes), textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.c(composer).e, composer, 0, 0, 65532
                    )
                    SpacerKt.a(composer, SizeKt.q(modifierCompanion, 8.0f))
                    // Reads the same item.selected that drives the toggle, so the indicator and
                    // the toggle state agree on each run.
                    selectionIndicator(item.selected, composer, 0)
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
