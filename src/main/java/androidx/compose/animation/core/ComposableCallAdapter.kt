/*
 * Packs two values, an int and a case selector into one Function2, so one class can stand for many
 * deferred calls. invoke switches on kind and casts first and second to what the chosen call
 * expects. In most cases it treats its own first argument as the Composer and ignores the second.
 * The secondary constructors fix kind and reorder their arguments into first, second and
 * changedFlags. Case 9 alone reads both invoke arguments as data, a Rect and a Boolean. Any kind
 * above 18 or below 0 falls to the last branch.
 */
package androidx.compose.animation.core

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.core.graphics.ColorUtils
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurfaceKt
import sk.o2.base.android.AndroidExtKt
import sk.o2.base.view.InsetLayout
import sk.o2.base.view.ext.ViewExtKt
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.composables.SimpleToolbarKt
import sk.o2.radost.purchase.done.PurchaseDoneScreenKt
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonScreenKt
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel
import sk.o2.radost.settings.ui.OtherScreenKt
import sk.o2.radost.settings.ui.OtherViewModel
import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsScreenKt
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.composables.CallAndSmsCardKt
import sk.o2.radost.user.dashboard.composables.DashboardHeaderKt
import sk.o2.radost.user.dashboard.composables.DataUsageBodyKt
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.composables.PriceInfoCardKt

/** Forwards the captured arguments to the call selected by [kind]. */
class ComposableCallAdapter(
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores insetLayout as second and the bottom padding in changedFlags, for case 9.
     */
    constructor(view: View, bottomPadding: Int, insetLayout: InsetLayout) :
        this(view, insetLayout, bottomPadding, 9)

    /**
     * Puts key in second and index in changedFlags and drops the trailing int. Case 2 then passes
     * that index as the first argument of h.
     */
    constructor(provider: PagerLazyLayoutItemProvider, index: Int, key: Any?, unusedFlags: Int) :
        this(provider, key, index, 2)

    constructor(data: SnackbarData, modifier: Modifier, changedFlags: Int) :
        this(data, modifier, changedFlags, 3)

    /**
     * The third int is dropped; changedFlags and kind pass through unchanged.
     */
    constructor(modifier: Modifier, second: Any?, unusedFlags: Int, changedFlags: Int, kind: Int) :
        this(modifier, second, changedFlags, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        // Every branch ends in Unit. A runtime type that does not match in first, second or the
        // invoke arguments throws ClassCastException.
        when (kind) {
            // Most cases set the lowest bit of changedFlags before passing it through
            // RecomposeScopeImplKt.a; for example, 6 becomes 7 and 7 stays 7.
            0 -> (first as Transition<Any?>).a(second, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            1 -> CanvasKt.a(first as Modifier, second as Function1<DrawScope, Unit>, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            // Here changedFlags holds the item index, not flags, and the value passed to a is the
            // constant 1.
            2 -> (first as PagerLazyLayoutItemProvider).h(changedFlags, second, composer as Composer, RecomposeScopeImplKt.a(1))
            3 -> SnackbarHostKt.a(first as SnackbarData, second as Modifier, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            4 -> TextKt.a(first as TextStyle, second as Function2<Composer, Int, Unit>, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            5 -> CompositionLocalKt.a(first as ProvidedValue<Any?>, second as Function2<Composer, Int, Unit>, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            6 -> CompositionLocalKt.b(first as Array<ProvidedValue<Any?>>, second as Function2<Composer, Int, Unit>, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            7 -> (first as ComposableLambdaImpl).c(second, composer as Composer, RecomposeScopeImplKt.a(changedFlags) or 1)
            8 -> PlayerSurfaceKt.a(first as Player, second as Modifier, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            9 -> {
                val v = first as View
                val insetLayout = second as InsetLayout
                // In this case invoke's arguments are an insets Rect and a consumed flag, not a
                // Composer.
                val insets = composer as Rect
                val consumed = changed as Boolean
                // The new bottom padding is the captured padding plus the bottom inset; for
                // example, 16 + 48 gives 64.
                ViewExtKt.setTopBottomPadding(0, changedFlags + insets.bottom, 7, v)
                // An unconsumed inset gets a color derived from a theme attribute, and a consumed
                // one gets a transparent color.
                if (!consumed) {
                    insetLayout.setBottomInsetColor(ColorUtils.e(AndroidExtKt.resolveThemeAttrValue(v.context, 2130903456), 200))
                } else {
                    insetLayout.setBottomInsetColor(Color.TRANSPARENT)
                }
            }
            10 -> SimpleToolbarKt.ToolbarWithContent(first as () -> Unit, second as ComposableLambdaImpl, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            11 -> PurchaseDoneScreenKt.PurchaseDoneContent(first as Msisdn, second as () -> Unit, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            12 -> TerminationReasonScreenKt.reasonItemCard(first as TerminationReasonViewModel.State.TerminationReasonItem, second as (TerminationReasonViewModel.State.TerminationReasonItem) -> Unit, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            13 -> OtherScreenKt.activeTariffCard(first as Int?, second as OtherViewModel.State.TariffInfo, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            14 -> OtherScreenKt.otherRow(first as OtherViewModel.State.OtherItem.Row, second as (OtherViewModel.State.OtherItem.Row) -> Unit, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            15 -> BusinessMessagesSettingsScreenKt.OptionsContainer(first as BusinessMessagesSettingsViewModel.State, second as (BusinessMessagesSettingsViewModel.State) -> Unit, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            16 -> CallAndSmsCardKt.CallAndSmsUnitsRow(first as Long?, second as Long?, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            // This case and the final branch pass a(1) as the flag value and hand changedFlags
            // over as a separate trailing argument.
            17 -> DashboardHeaderKt.DashboardHeader(first as Modifier, second as Dashboard.Header, composer as Composer, RecomposeScopeImplKt.a(1), changedFlags)
            18 -> DataUsageBodyKt.UnlimitedNoticeItem(first as Modifier, second as Dashboard.Resets, composer as Composer, RecomposeScopeImplKt.a(changedFlags or 1))
            else -> PriceInfoCardKt.priceInfoCard(first as Modifier, second as PriceItem, composer as Composer, RecomposeScopeImplKt.a(1), changedFlags)
        }
    }
}
