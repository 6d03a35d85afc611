/*
 * Routes a single two-argument function object to one of twenty behaviours, picked by the integer
 * `branch` fixed at construction. Each case casts the three captured values `arg1`–`arg3` and the
 * two call arguments `p1`/`p2` to the types that case expects. Branch 0 handles a drag pointer
 * event: it updates state on a DragGestureNode, feeds a VelocityTracker and pushes a drag delta
 * into the node's channel. Branch 1 keeps a running scroll total through a ScrollingLogic and a
 * NestedScrollScope. Every other case receives a Composer in `p1`: five lay out rows, columns and
 * boxes inline, and the rest forward their captured values to a named composable.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt

import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel
import sk.o2.compose.composables.clickableWithDescription
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.RotatingCaret
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.screenHorizontalPadding
import sk.o2.radost.documenttypeselection.documenttype.DocumentTypeList
import sk.o2.radost.documenttypeselection.documenttype.DocumentTypeOptionsViewModel
import sk.o2.radost.purchase.validations.ui.PurchaseValidationLayout
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsViewModel
import sk.o2.radost.settings.tariffservices.ServiceCardContent
import sk.o2.radost.settings.tariffservices.ServiceItem
import sk.o2.radost.settings.tariffservices.ServiceStatusText
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftContent
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftViewModel
import sk.o2.radost.ui.esim.manualinstallation.StepTextAndCard
import sk.o2.radost.user.businessmessages.list.MessageItem
import sk.o2.radost.user.businessmessages.list.MessageListItem
import sk.o2.radost.user.businessmessages.settings.BodyContent
import sk.o2.radost.user.roaming.data.RoamingCountry
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogContent
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogViewModel
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialog
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogViewModel
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogViewModel
import sk.o2.radost.user.roaming.dialog.packagesettings.screenBody
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogViewModel
import sk.o2.radost.user.roaming.dialog.renew.renderDialog
import sk.o2.radost.user.roaming.search.countryRow
import sk.o2.radost.user.roaming.zone3.RoamingZone3ViewModel
import sk.o2.radost.user.roaming.zone3.ZoneRedirection
import sk.o2.text.Texts

/**
 * Holds the three captured values and the case selector, none of which is reassigned after
 * construction, so one instance always runs the same case. The values are typed Any? and only
 * become meaningful once a case casts them. If a case is given objects of other types, its first
 * cast throws ClassCastException before anything else runs. Branch values 0 to 18 each have their
 * own case, and any other value, negative ones included, runs the final else case.
 */
class i_2(
    @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val branch: Int
): Function2<Any?, Any?, Unit> {

    // The fourth argument is not used; the last one selects the branch.
    constructor(arg1: Any?, arg2: Any?, function: Function<*>?, flags: Int, branch: Int) : this(arg1, arg2, function, branch)

    /**
     * Always returns Unit. The meaning of `p1` and `p2` depends on the case. In branch 0 they are
     * a PointerInputChange and an Offset, and in branch 1 `p1` is a Float and `p2` is ignored. In
     * every other case `p1` is a Composer. The inline-layout cases also read `p2` as Int flags,
     * while the forwarding cases ignore `p2` and pass a value built from a fixed number instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val unit = Unit
        // Dispatches on the constructor-fixed selector. Case order does not matter because each
        // value matches exactly one arm, and every arm returns directly.
        when(branch) {
            0 -> {
                // Branch 0 reads three captured values: the gesture node whose fields it updates,
                // a LongRef that carries the previous value from one call to the next, and the
                // tracker that records velocity samples. The pointer change and the drag amount
                // come in as the call arguments.
                val dragGestureNode = arg1 as DragGestureNode
                val ref1 = arg2 as Ref.LongRef
                val velocityTracker = arg3 as VelocityTracker
                val pointerInputChange = p1 as PointerInputChange
                val offset = p2 as Offset
                // Fetched from the node through DelegatableNodeKt.f and then k(0L). It is stored
                // in the LongRef and combined through Offset functions, so it is handled as a
                // packed Offset value rather than a plain number.
                val currentTime = DelegatableNodeKt.f(dragGestureNode).k(0L)
                // T is only adjusted when Offset.c reports the new value as differing from the one
                // stored in `ref1`. Repeated events with an unchanged value leave T as it was.
                if (!Offset.c(currentTime, ref1.w)) {
                    val eventTimeDiff = Offset.h(currentTime, ref1.w)
                    // T lives on the node, not in a local, so this adjustment carries forward into
                    // every later event and into any other code that reads `dragGestureNode.T`.
                    dragGestureNode.T = Offset.i(dragGestureNode.T, eventTimeDiff)
                }
                // Stored after the comparison so that the next call compares against this event's
                // value. On the very first call the comparison uses whatever value the LongRef
                // held when it was created.
                ref1.w = currentTime
                // Runs after T may have changed, so the tracker always receives the current T
                // together with this pointer change. The sample is recorded even when the channel
                // below is null.
                VelocityTrackerKt.a(velocityTracker, pointerInputChange, dragGestureNode.T)
                // Q is read once into a local, so the null test and the send both use the same
                // channel reference, even if the field changes in between.
                val channel = dragGestureNode.Q
                if (channel != null) {
                    // Wraps the packed value of the `p2` offset in a DragDelta. When there is no
                    // channel the delta is dropped, although the velocity sample above has already
                    // been taken.
                    channel.n(DragEvent.DragDelta(offset.a))
                }
                return unit
            }
            1 -> {
                // Branch 1 keeps in `ref2` the total already passed on from earlier calls, and
                // treats `p1` as the overall delta so far. `p2` is not used.
                val ref2 = arg1 as Ref.FloatRef
                val scrollingLogic = arg2 as ScrollingLogic
                val nestedScrollScope = arg3 as NestedScrollScope
                val deltaFromScroll = p1 as Float
                // Only the part of the delta not yet accounted for is passed on. For example, with
                // `p1` = 30 and `ref2.w` = 10, the value 20 goes through `f` and then `j` before
                // it reaches the scope.
                val value = scrollingLogic.j(scrollingLogic.f(deltaFromScroll - ref2.w))
                // The scope's result is sent back through `i` and then `f`, giving the amount to
                // add to the running total. The order of these calls mirrors, in reverse, the
                // conversion applied to the outgoing value on the previous line.
                val convertedToPixels = scrollingLogic.f(scrollingLogic.i(nestedScrollScope.a(value)))
                // Continuing the example: if the chain yields 20, `ref2.w` becomes 30, so a later
                // call with `p1` = 30 passes on a zero difference instead of repeating the same
                // scroll.
                ref2.w += convertedToPixels
                return unit
            }
            2 -> {
                // Branch 2 passes `arg1` through uncast. The callback may be null, and the
                // composer cast also accepts null. `p2` is ignored, and the flags value is built
                // from 1.
                val lifecycleOwner = arg2 as LifecycleOwner
                val function = arg3 as Function1<Any?, *>?
                val composer = p1 as Composer?
                LifecycleEffectKt.a(arg1, lifecycleOwner, function, composer, RecomposeScopeImplKt.a(1))
                return unit
            }
            3 -> {
                // Branch 3 captures three strings, any of which may be null. A null
                // `needAttentionRevenue` removes the info line, and a null name or price falls
                // back to an empty string.
                val needAttentionRevenue = arg1 as String?
                val tariffPlanName = arg2 as String?
                val price = arg3 as String?
                val composer = p1 as Composer
                // Bit flags supplied by the caller. Only the two lowest bits are inspected below.
                val changed = p2 as Int
                // When `q` returns false, the else arm calls F and nothing is laid out. Tracing
                // the second argument: `changed` = 2 gives 2 and 3 = 2, so false is passed.
                // `changed` = 0 or 3 gives true. The first argument is just the lowest bit, so it
                // is 1 for `changed` = 3 and 0 for `changed` = 2.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Measure policy for the outer column, which holds the header row and, when
                    // present, the info line beneath it.
                    val arrangement = Arrangement.c
                    val start = Alignment.Companion.m
                    val columnMeasurePolicy = ColumnKt.a(arrangement, start, composer, 0)
                    // The composer's hash is taken before the node is set up. It is compared below
                    // to decide whether the node's stored hash must be rewritten.
                    val hash = composer.l().hashCode()
                    val columnCompositionLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, Modifier.Companion.w)
                    val applier = composer.j()
                    val composeNodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    // Calls ComposablesKt.a when the composer reports no applier, before any node
                    // work starts.
                    if (applier == null) ComposablesKt.a()
                    composer.D()
                    // The same `composer.f()` test chooses between E with the node factory and p,
                    // and it also gates the hash write below. Both steps therefore follow the same
                    // composer state.
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, columnCompositionLocalMap, ComposeUiNode.Companion.e)
                    val hashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    // The hash is written when `f()` is true or when `y()` differs from the hash
                    // captured above. When neither holds, the stored value is left alone.
                    if (composer.f() || composer.y() != hash) {
                        androidx.camera.core.impl.g_2.w(hash, composer, hash, hashSetter)
                    }
                    // The composed modifier is set last, after the measure policy and locals, and
                    // this same order is repeated for every node in this file.
                    Updater.a(composer, columnModifier, ComposeUiNode.Companion.d)
                    // The same modifier value is reused for the header row and for the info line
                    // further down.
                    val fillMaxSize = SizeKt.a
                    // The test tag lets UI tests locate this row independently of its text
                    // content.
                    val rowModifier = withTag(fillMaxSize, "tariffPlanCompactHeaderRow")
                    val horizontal = Arrangement.g
                    val end = Alignment.Companion.l
                    val rowMeasurePolicy = RowKt.a(horizontal, end, composer, 54)
                    val rowHash = composer.l().hashCode()
                    val rowCompositionLocalMap = composer.o()
                    val rowModifierComposed = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, rowCompositionLocalMap, ComposeUiNode.Companion.e)
                    if (composer.f() || composer.y() != rowHash) {
                        androidx.camera.core.impl.g_2.w(rowHash, composer, rowHash, hashSetter)
                    }
                    Updater.a(composer, rowModifierComposed, ComposeUiNode.Companion.d)
                    // Row scope used to build the spacer modifier, so the spacer separates the
                    // title on the left from the price group.
                    val start2 = RowScopeInstance.a
                    val titleModifier = withTag(Modifier.Companion.w, "tariffPlanCompactHeaderTitle")
                    // A null plan name still produces a title Text, just with empty content, so
                    // the row's structure stays the same.
                    val titleText = tariffPlanName ?: ""
                    val titleColor = MaterialTheme.a(composer).e()
                    val titleFontWeight = FontWeight.F
                    val titleStyle = MaterialTheme.c(composer).d
                    // Title text, with its colour and text style read from MaterialTheme at
                    // composition time.
                    TextKt.b(titleText, titleModifier, titleColor, 0L, titleFontWeight, 0L, null, TextAlign(5), 0L, 0, false, 2, 0, null, titleStyle, composer, 196608, 3072, 56792)
                    // Built from the row scope with 1.0F and true. The resulting spacer sits
                    // between the title and the price group.
                    val grow = start2.a(Modifier.Companion.w, 1.0F, true)
                    SpacerKt.a(composer, grow)
                    // The price group is a nested row whose arrangement is built from 8.0f. It
                    // shares the outer row's vertical alignment value.
                    val priceRowArrangement = Arrangement.g(8.0f)
                    val priceRowMeasurePolicy = RowKt.a(priceRowArrangement, end, composer, 54)
                    val priceRowHash = composer.l().hashCode()
                    val priceRowCompositionLocalMap = composer.o()
                    val priceRowModifierComposed = ComposedModifierKt.d(composer, Modifier.Companion.w)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, priceRowMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, priceRowCompositionLocalMap, ComposeUiNode.Companion.e)
                    if (composer.f() || composer.y() != priceRowHash) {
                        androidx.camera.core.impl.g_2.w(priceRowHash, composer, priceRowHash, hashSetter)
                    }
                    Updater.a(composer, priceRowModifierComposed, ComposeUiNode.Companion.d)
                    val priceModifier = withTag(Modifier.Companion.w, "tariffPlanCompactHeaderTextPrice")
                    val priceText = price ?: ""
                    val priceStyle = MaterialTheme.c(composer).d
                    // The price is rendered as HTML text, so markup in the price string is
                    // interpreted rather than shown literally. A null price renders an empty
                    // string.
                    HtmlText(priceText, priceModifier, MaterialTheme.a(composer).e(), priceStyle, false, 0, 0, 0, null, null, null, composer, 0, 0, 2032)
                    // Only the fourth padding value, 4.0f, is given here, together with the mask 7
                    // for the defaults.
                    val daysModifier = PaddingKt.j(Modifier.Companion.w, 0.0f, 0.0f, 0.0f, 4.0f, 7)
                    val daysModifierTagged = withTag(daysModifier, "tariffPlanCompactHeaderTextDays")
                    // The days label comes from the Texts resource lookup and does not depend on
                    // any captured value.
                    val daysText = Texts.getText(2131886509)
                    val daysStyle = MaterialTheme.c(composer).i
                    TextKt.b(daysText, daysModifierTagged, MaterialTheme.a(composer).e(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, daysStyle, composer, 0, 0, 65528)
                    // This call and the next one close the nested price row and then the header
                    // row, so the info line below is placed directly in the column.
                    composer.s()
                    composer.s()
                    // The info line exists only when a revenue string was captured. Both arms pair
                    // an N call with an H call under distinct keys, and the else arm emits nothing
                    // between them.
                    if (needAttentionRevenue != null) {
                        composer.N(-1946908473)
                        val revenueModifier = withTag(fillMaxSize, "tariffPlanCompactHeaderTextInfo")
                        // The captured revenue string is inserted into the formatted resource
                        // text, which is then rendered as HTML.
                        val revenueText = Texts.formatWithArg(2131887502, needAttentionRevenue)
                        val revenueStyle = MaterialTheme.c(composer).j
                        HtmlText(revenueText, revenueModifier, Color.d, revenueStyle, false, 1, 0, 0, null, null, null, composer, 384, 0, 2000)
                        composer.H()
                    } else {
                        composer.N(-1946480394)
                        composer.H()
                    }
                    // Closes the outer column, balancing the three D calls in this case with three
                    // s calls.
                    composer.s()
                }
                else {
                    // Reached when `q` returned false, so this pass emits no layout and no text.
                    composer.F()
                }
                return unit
            }
            4 -> {
                // Branch 4 captures a title, optional filter controls that may be null, and a
                // required search box composable.
                val title = arg1 as String
                val filterControls = arg2 as Function2<Composer, Any?, *>?
                val searchQueryBox = arg3 as Function2<Composer, Any?, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val verticalPadding = contentPadding
                    val horizontalPadding = screenHorizontalPadding
                    // The row uses the same two padding values, in the same order, as branches 6
                    // and 13.
                    val searchRowModifier = PaddingKt.g(Modifier.Companion.w, horizontalPadding, verticalPadding)
                    val center = Alignment.Companion.k
                    val start = Arrangement.a
                    val rowMeasurePolicy = RowKt.a(start, center, composer, 48)
                    val rowHash = composer.l().hashCode()
                    val rowCompositionLocalMap = composer.o()
                    val rowModifierComposed = ComposedModifierKt.d(composer, searchRowModifier)
                    val applier = composer.j()
                    val composeNodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (applier == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, rowCompositionLocalMap, ComposeUiNode.Companion.e)
                    val hashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != rowHash) {
                        androidx.camera.core.impl.g_2.w(rowHash, composer, rowHash, hashSetter)
                    }
                    Updater.a(composer, rowModifierComposed, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance.a
                    // The box takes the row-scope modifier built from 1.0F and true, plus the
                    // horizontal padding. It is the only child of the row.
                    val searchBoxModifier = PaddingKt.h(rowScope.a(Modifier.Companion.w, 1.0F, true), horizontalPadding, 0.0f, 2)
                    val boxAlignment = Alignment.Companion.d
                    val boxMeasurePolicy = BoxKt.d(boxAlignment, false)
                    val boxHash = composer.l().hashCode()
                    val boxCompositionLocalMap = composer.o()
                    val boxModifierComposed = ComposedModifierKt.d(composer, searchBoxModifier)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, boxMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, boxCompositionLocalMap, ComposeUiNode.Companion.e)
                    if (composer.f() || composer.y() != boxHash) {
                        androidx.camera.core.impl.g_2.w(boxHash, composer, boxHash, hashSetter)
                    }
                    Updater.a(composer, boxModifierComposed, ComposeUiNode.Companion.d)
                    // Filter controls are shown only when the title is empty and the controls
                    // exist. A non-empty title, or null controls, leaves just an empty N/H pair.
                    if (title.length == 0 && filterControls != null) {
                        composer.N(-1648754512)
                        filterControls.invoke(composer, 0)
                        composer.H()
                    }
                    else {
                        composer.N(-1648688203)
                        composer.H()
                    }
                    // The search box is always composed, after any filter controls, so it is the
                    // later child of the box. It is called with flags 0.
                    searchQueryBox.invoke(composer, 0)
                    // This call and the next close the box and then the row, matching the two D
                    // calls in this case.
                    composer.s()
                    composer.s()
                }
                else {
                    composer.F()
                }
                return unit
            }
            5 -> {
                // Branch 5 forwards the document-type state and its two callbacks to
                // DocumentTypeList with flags built from 1, ignoring `p2`.
                val state = arg1 as DocumentTypeOptionsViewModel.State
                val onDocumentTypeSelected = arg2 as Function1<Any?, *>
                val onBackClick = arg3 as Function0<*>
                val composer = p1 as Composer?
                DocumentTypeList(state, onDocumentTypeSelected, onBackClick, composer, RecomposeScopeImplKt.a(1))
                return unit
            }
            6 -> {
                // Branch 6 uses `arg1` as the ColumnScope that builds the width modifier. The
                // revenue string must be non-null here, because the cast has no `?`.
                val customizeItemOrder = arg1 as ColumnScope
                val needAttentionRevenue = arg2 as String
                val onPackageItemsListChange = arg3 as Function2<Any?, Any?, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val fillMaxWidth = customizeItemOrder.a(Modifier.Companion.w, true)
                    val paddingHorizontal = contentPadding
                    val paddingVertical = screenHorizontalPadding
                    // The padding values are passed in the same order as in branches 4 and 13,
                    // despite the different local names.
                    val boxModifier = PaddingKt.g(fillMaxWidth, paddingVertical, paddingHorizontal)
                    val alignment = Alignment.Companion.e
                    val boxMeasurePolicy = BoxKt.d(alignment, false)
                    val hash = composer.l().hashCode()
                    val compositionLocalMap = composer.o()
                    val modifierComposed = ComposedModifierKt.d(composer, boxModifier)
                    val applier = composer.j()
                    val composeNodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (applier == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, boxMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val hashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != hash) {
                        androidx.camera.core.impl.g_2.w(hash, composer, hash, hashSetter)
                    }
                    Updater.a(composer, modifierComposed, ComposeUiNode.Companion.d)
                    // The label appears only when the revenue string is empty. Any non-empty
                    // string leaves the box without this text.
                    if (needAttentionRevenue.length == 0) {
                        composer.N(-1303345744)
                        val customizeItemOrderText = Texts.getText(2131886892)
                        val textColor = lightOverlay
                        val textAlign = TextAlign(3)
                        val textStyle = MaterialTheme.c(composer).e
                        TextKt.b(customizeItemOrderText, null, textColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018)
                        composer.H()
                    }
                    else {
                        composer.N(-1303001706)
                        composer.H()
                    }
                    // Runs in both cases, after the label decision, and receives the captured
                    // callback and flags 0.
                    androidx.camera.core.impl.g_2.y(0, onPackageItemsListChange, composer)
                }
                else {
                    composer.F()
                }
                return unit
            }
            7 -> {
                // Branch 7 forwards the validation state and both callbacks to
                // PurchaseValidationLayout, using flags built from 1.
                val validationPending = arg1 as PurchaseValidationsViewModel.State
                val onBackPress = arg2 as Function0<*>
                val validationState = arg3 as Function0<*>
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                PurchaseValidationLayout(validationPending, onBackPress, validationState, composer, changed)
                return unit
            }
            8 -> {
                // Branch 8 draws one service card. Its header row reacts to clicks, and the
                // content below it expands according to `service.isExpanded`.
                val service = arg1 as ServiceItem
                val onServiceClick = arg2 as Function0<*>
                val trailingIconContentDescription = arg3 as ComposableLambdaImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same flag test as branch 3: `changed` = 2 skips the card and calls F instead.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val fillMaxWidth = SizeKt.a
                    val columnArrangement = Arrangement.c
                    val columnAlignment = Alignment.Companion.m
                    val columnMeasurePolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 0)
                    val columnHash = composer.l().hashCode()
                    val columnCompositionLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, fillMaxWidth)
                    val applier = composer.j()
                    val composeNodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (applier == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, columnCompositionLocalMap, ComposeUiNode.Companion.e)
                    val hashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != columnHash) {
                        androidx.camera.core.impl.g_2.w(columnHash, composer, columnHash, hashSetter)
                    }
                    Updater.a(composer, columnModifier, ComposeUiNode.Companion.d)
                    // `isExpanded` is passed, together with the click callback, as the second
                    // argument of `clickableWithDescription`.
                    val onClickModifier = service.isExpanded
                    val clickableModifier = clickableWithDescription(Modifier.Companion.w, onClickModifier, onServiceClick)
                    val horizontalPadding = contentPadding
                    // The same padding value is used again below as the caret's start padding, so
                    // the two stay in step.
                    val paddingModifier = PaddingKt.f(clickableModifier, horizontalPadding)
                    val taggedModifier = withTag(paddingModifier, "tariffServicesScreenServiceCardRow")
                    val rowAlignment = Alignment.Companion.k
                    val rowArrangement = Arrangement.a
                    val rowMeasurePolicy = RowKt.a(rowArrangement, rowAlignment, composer, 48)
                    val rowHash = composer.l().hashCode()
                    val rowCompositionLocalMap = composer.o()
                    val rowModifierComposed = ComposedModifierKt.d(composer, taggedModifier)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, rowCompositionLocalMap, ComposeUiNode.Companion.e)
                    if (composer.f() || composer.y() != rowHash) {
                        androidx.camera.core.impl.g_2.w(rowHash, composer, rowHash, hashSetter)
                    }
                    Updater.a(composer, rowModifierComposed, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance.a
                    // Built from the row scope with 1.0F and true, so the title column is laid out
                    // next to the caret within the row.
                    val drawContent = withTag(rowScope.a(Modifier.Companion.w, 1.0F, true), "tariffServicesScreenServiceCardColumn")
                    val drawAlignment = columnAlignment
                    val drawMeasurePolicy = ColumnKt.a(columnArrangement, drawAlignment, composer, 0)
                    val drawHash = composer.l().hashCode()
                    val drawCompositionLocalMap = composer.o()
                    val drawModifierComposed = ComposedModifierKt.d(composer, drawContent)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, drawMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, drawCompositionLocalMap, ComposeUiNode.Companion.e)
                    if (composer.f() || composer.y() != drawHash) {
                        androidx.camera.core.impl.g_2.w(drawHash, composer, drawHash, hashSetter)
                    }
                    Updater.a(composer, drawModifierComposed, ComposeUiNode.Companion.d)
                    val titleModifier = withTag(Modifier.Companion.w, "tariffServicesScreenServiceCardTitle")
                    val titleText = service.name
                    val titleStyle = MaterialTheme.c(composer).e
                    // The title uses the service name with the default colour, as 0L is passed for
                    // colour.
                    TextKt.b(titleText, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    // The status line sits under the title in the same inner column.
                    ServiceStatusText(service.serviceModel, composer, 0)
                    // Closes the inner column, so the caret that follows becomes a sibling of that
                    // column inside the row.
                    composer.s()
                    val iconModifier = PaddingKt.j(Modifier.Companion.w, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                    val iconModifierTagged = withTag(iconModifier, "tariffServicesScreenServiceCardRotatingCaretIcon")
                    // The caret receives the same `isExpanded` flag that controls the content
                    // below, so its direction always matches whether the card is open.
                    RotatingCaret(iconModifierTagged, service.isExpanded, 0L, composer, 0, 4)
                    // Closes the header row. The animated content below belongs to the outer
                    // column.
                    composer.s()
                    val expanded = service.isExpanded
                    // Wraps ServiceCardContent, which receives the service and the captured
                    // trailing-icon lambda, into a composable lambda under a fixed key.
                    val contentModifier = ComposableLambdaKt.b(683412021, ServiceCardContent(service, trailingIconContentDescription), composer)
                    // Called on ColumnScopeInstance, so the expanding content animates within the
                    // outer column. It is visible exactly when `isExpanded` is true.
                    AnimatedVisibilityKt.b(ColumnScopeInstance.a, expanded, null, null, null, null, contentModifier, composer, 1572870, 30)
                    // Closes the outer column, balancing the three D calls in this case.
                    composer.s()
                }
                else {
                    composer.F()
                }
                return unit
            }
            9 -> {
                // Branch 9 forwards the gift state and both callbacks to EasterEggGiftContent,
                // using flags built from 1.
                val state = arg1 as EasterEggGiftViewModel.State
                val onDismiss = arg2 as Function0<*>
                val onNavigationEvent = arg3 as Function0<*>
                val navigationEventComposer = p1 as Composer?
                EasterEggGiftContent(state, onDismiss, onNavigationEvent, navigationEventComposer, RecomposeScopeImplKt.a(1))
                return unit
            }
            // Branch 10 differs from the other forwarding cases by building its flags from 7
            // rather than 1. Both strings may be null.
            10 -> {
                val stepText = arg1 as String?
                val title = arg2 as String?
                val includedByCheckbox = arg3 as Function1<Any?, *>
                val composer = p1 as Composer?
                StepTextAndCard(stepText, title, includedByCheckbox, composer, RecomposeScopeImplKt.a(7))
                return unit
            }
            11 -> {
                // Branch 11 forwards the modifier, the message item and the click callback to
                // MessageListItem.
                val modifier = arg1 as Modifier
                val item = arg2 as MessageItem
                val onMessageClick = arg3 as Function1<Any?, *>
                val composer = p1 as Composer?
                MessageListItem(modifier, item, onMessageClick, composer, RecomposeScopeImplKt.a(1))
                return unit
            }
            12 -> {
                // Branch 12 forwards the settings state and the on/off callbacks to BodyContent,
                // using flags built from 1.
                val state = arg1 as BusinessMessagesSettingsViewModel.State
                val onSwitchedOn = arg2 as Function0<*>
                val onSwitchedOff = arg3 as Function1<Any?, *>
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                BodyContent(state, onSwitchedOn, onSwitchedOff, composer, changed)
                return unit
            }
            13 -> {
                // Branch 13 draws a search row. An empty query shows a hint, while a non-empty
                // query reveals the filter controls.
                val query = arg1 as String
                val searchQueryBox = arg2 as Function2<Any?, Any?, *>
                val filterControls = arg3 as Function1<Any?, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val fillMaxWidthHorizontal = contentPadding
                    val fillMaxWidthVertical = screenHorizontalPadding
                    // Same padding values and order as branch 4, but the row also carries a test
                    // tag.
                    val searchTextFieldRowModifier = PaddingKt.g(Modifier.Companion.w, fillMaxWidthVertical, fillMaxWidthHorizontal)
                    val searchTextFieldRowTagged = withTag(searchTextFieldRowModifier, "ratedEventsScreenSearchTextFieldRow")
                    val searchTextFieldRowCenter = Alignment.Companion.k
                    val searchTextFieldRowArrangement = Arrangement.a
                    val searchTextFieldRowMeasurePolicy = RowKt.a(searchTextFieldRowArrangement, searchTextFieldRowCenter, composer, 48)
                    val searchTextFieldRowHash = composer.l().hashCode()
                    val searchTextFieldRowCompositionLocalMap = composer.o()
                    val searchTextFieldRowModifierComposed = ComposedModifierKt.d(composer, searchTextFieldRowTagged)
                    val applier = composer.j()
                    val composeNodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (applier == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, searchTextFieldRowMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, searchTextFieldRowCompositionLocalMap, ComposeUiNode.Companion.e)
                    val searchTextFieldRowHashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != searchTextFieldRowHash) {
                        androidx.camera.core.impl.g_2.w(searchTextFieldRowHash, composer, searchTextFieldRowHash, searchTextFieldRowHashSetter)
                    }
                    Updater.a(composer, searchTextFieldRowModifierComposed, ComposeUiNode.Companion.d)
                    // The box modifier is built from RowScopeInstance with 1.0F and true, then
                    // given horizontal padding and a tag.
                    val fillMaxWidth = RowScopeInstance.a.a(Modifier.Companion.w, 1.0F, true)
                    val fillMaxWidthModifier = PaddingKt.h(fillMaxWidth, fillMaxWidthVertical, 0.0f, 2)
                    val fillMaxWidthTaggedModifier = withTag(fillMaxWidthModifier, "ratedEventsScreenSearchTextFieldBox")
                    val boxAlignment = Alignment.Companion.d
                    val boxMeasurePolicy = BoxKt.d(boxAlignment, false)
                    val boxHash = composer.l().hashCode()
                    val boxCompositionLocalMap = composer.o()
                    val boxModifierComposed = ComposedModifierKt.d(composer, fillMaxWidthTaggedModifier)
                    if (composer.j() == null) ComposablesKt.a()
                    composer.D()
                    if (composer.f()) composer.E(composeNodeFactory) else composer.p()
                    Updater.a(composer, boxMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, boxCompositionLocalMap, ComposeUiNode.Companion.e)
                    val boxHashSetter: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != boxHash) {
                        androidx.camera.core.impl.g_2.w(boxHash, composer, boxHash, boxHashSetter)
                    }
                    Updater.a(composer, boxModifierComposed, ComposeUiNode.Companion.d)
                    // The hint text is composed only for an empty query. For example, "" shows the
                    // hint and "a" shows nothing here.
                    if (query.length == 0) {
                        composer.N(575302172)
                        val ratedEventsScreenSearchTextFieldTextModifier = Modifier.Companion.w
                        val ratedEventsScreenSearchTextFieldTextModifierTagged = withTag(ratedEventsScreenSearchTextFieldTextModifier, "ratedEventsScreenSearchTextFieldText")
                        val ratedEventsScreenSearchTextFieldTextText = Texts.getText(2131886366)
                        val ratedEventsScreenSearchTextFieldTextColor = lightOverlay
                        val ratedEventsScreenSearchTextFieldTextStyle = MaterialTheme.c(composer).i
                        TextKt.b(ratedEventsScreenSearchTextFieldTextText, ratedEventsScreenSearchTextFieldTextModifierTagged, ratedEventsScreenSearchTextFieldTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ratedEventsScreenSearchTextFieldTextStyle, composer, 0, 0, 65528)
                        composer.H()
                    }
                    else {
                        composer.N(575673924)
                        composer.H()
                    }
                    // The search box comes after the hint in the same box, so it is the later
                    // child. It is called as a two-argument function with the composer and 0.
                    searchQueryBox.invoke(composer, 0)
                    // Closes the box, so the animated filter section below is placed in the row.
                    composer.s()
                    // This is the exact opposite of the hint test: with "" the filters are hidden
                    // and the hint is shown, and with any non-empty query the filters are shown
                    // and the hint is not.
                    val animatedVisibilityShow = query.length > 0
                    // The filter callback is wrapped by `kotlinx.coroutines.a_2` with 1 and then
                    // turned into a composable lambda under a fixed key.
                    val animatedVisibilityContent = ComposableLambdaKt.b(-1663996432, kotlinx.coroutines.a_2(1, filterControls), composer)
                    AnimatedVisibilityKt.d(animatedVisibilityShow, null, null, null, null, animatedVisibilityContent, composer, 1572870, 30)
                    // Closes the row opened at the start of this case.
                    composer.s()
                }
                else {
                    composer.F()
                }
                return unit
            }
            14 -> {
                // Branch 14 forwards the activation state and two nullable callbacks to
                // ActivateServiceDialogContent.
                val state = arg1 as ActivateServiceDialogViewModel.State
                val navigate = arg2 as Function0<*>?
                val cancel = arg3 as Function0<*>?
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                ActivateServiceDialogContent(state, navigate, cancel, composer, changed)
                return unit
            }
            15 -> {
                // Branch 15 has the same shape as branch 14, but the state and callbacks go to
                // ZoneInfoDialog.
                val state = arg1 as ZoneInfoDialogViewModel.State
                val navigate = arg2 as Function0<*>?
                val cancel = arg3 as Function0<*>?
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                ZoneInfoDialog(state, navigate, cancel, composer, changed)
                return unit
            }
            16 -> {
                // Branch 16 forwards the package-settings state, a two-argument callback and a
                // nullable back callback to `screenBody`.
                val state = arg1 as AutomaticPackageSettingsDialogViewModel.State
                val onCountrySelected = arg2 as Function2<Any?, Any?, *>
                val onBackPress = arg3 as Function0<*>?
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                screenBody(state, onCountrySelected, onBackPress, composer, changed)
                return unit
            }
            17 -> {
                // Branch 17 forwards the renew state and the billing failure and success callbacks
                // to `renderDialog`.
                val state = arg1 as RenewRoamingDialogViewModel.State
                val onBillingProcessFailed = arg2 as Function0<*>
                val onBillingProcessSucceeded = arg3 as Function0<*>
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                renderDialog(state, onBillingProcessFailed, onBillingProcessSucceeded, composer, changed)
                return unit
            }
            18 -> {
                // Branch 18 passes the Modifier in `allCountries`, the selected country and its
                // callback to `countryRow`.
                val allCountries = arg1 as Modifier
                val selectedCountry = arg2 as RoamingCountry
                val it = arg3 as Function1<Any?, *>
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                countryRow(allCountries, selectedCountry, it, composer, changed)
                return unit
            }
            else -> {
                // Handles every selector value not matched above and forwards the zone-3 state and
                // two nullable callbacks to ZoneRedirection.
                val state = arg1 as RoamingZone3ViewModel.State
                val onBackClick = arg2 as Function0<*>?
                val zoneName = arg3 as Function0<*>?
                val composer = p1 as Composer?
                val changed = RecomposeScopeImplKt.a(1)
                ZoneRedirection(state, onBackClick, zoneName, composer, changed)
                return unit
            }
        }
    }
}
