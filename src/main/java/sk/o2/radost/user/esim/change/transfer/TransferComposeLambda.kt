/*
 * Supplies composable bodies through one Function2 over a Composer and an Int. invoke switches on
 * caseIndex, casts capturedValue to the type that case expects, and then does one of two things:
 * it hands the value to a screen composable from the eSIM, rated-events, roaming,
 * date-range-picker or stories packages, or it lays out text for it directly. The text cases first
 * check the changed bits with composer.q, and call only composer.F when that check is false. Case
 * 13 and the fallback case build a Column or a Row by hand, using the same sequence of composer
 * and Updater calls around their children. caseIndex and capturedValue are fixed at construction,
 * so an instance always draws the same content.
 */
package sk.o2.radost.user.esim.change.transfer

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ContentColorKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.text.StringsKt

import sk.o2.base.android.parseColorOrNull
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.textResource
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.daterangepicker.DateRangePickerDialogViewModel
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.theme.white
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.contentPadding
import sk.o2.radost.base.theme.rowPadding
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.esim.manualinstallation.done.EsimManualInstallationDoneScreen
import sk.o2.radost.user.esim.manualinstallation.done.EsimManualInstallationDoneViewModel
import sk.o2.radost.user.ratedevents.EventItem
import sk.o2.radost.user.ratedevents.RatedEventsScreen
import sk.o2.radost.user.ratedevents.RatedEventsViewModel
import sk.o2.radost.user.ratedevents.daterangepicker.DateRangePickerScreen
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogScreen
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogViewModel
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogScreen
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogViewModel
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogScreen
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogViewModel
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogScreen
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogViewModel
import sk.o2.radost.user.roaming.search.RoamingSearchScreen
import sk.o2.radost.user.roaming.search.RoamingSearchViewModel
import sk.o2.radost.user.roaming.zone1.RoamingZone1Screen
import sk.o2.radost.user.roaming.zone1.RoamingZone1ViewModel
import sk.o2.radost.user.roaming.zone2.RoamingZone2Screen
import sk.o2.radost.user.roaming.zone2.RoamingZone2ViewModel
import sk.o2.radost.user.roaming.zone3.RoamingZone3Screen
import sk.o2.radost.user.roaming.zone3.RoamingZone3ViewModel
import sk.o2.stories.ui.StoryViewItem
import sk.o2.stories.ui.composables.ImageStory
import sk.o2.text.Texts

/**
 * Composable content lambdas; [caseIndex] selects the content and [capturedValue] is the value it shows.
 */
class TransferComposeLambda(
    val caseIndex: Int,
    val capturedValue: Any,
) : Function2<Composer, Int, Unit> {

    constructor(arity: Int, caseIndex: Int, capturedValue: Any) : this(caseIndex, capturedValue)

    /**
     * The changed mask is read only by the text cases 2, 6, 10, 13, 17 and the fallback; the
     * screen cases ignore it. Each cast throws ClassCastException when capturedValue does not have
     * the type its caseIndex expects.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // This plain Modifier is the start point the text cases extend. The fallback Row starts
        // from SizeKt.a instead.
        val modifier = Modifier
        // Any caseIndex outside 0 to 17, negatives included, falls to the PriceItem branch at the
        // end.
        when (caseIndex) {
            0 -> {
                val viewModel = capturedValue as EsimStartChangeViewModel
                // Most screen cases pass 1 through RecomposeScopeImplKt.a as their flags argument;
                // only case 4 passes 9.
                EsimStartChangeScreen(viewModel, composer, RecomposeScopeImplKt.a(1))
            }
            1 -> {
                val viewModel = capturedValue as EsimManualInstallationDoneViewModel
                val changedFlags = 1
                EsimManualInstallationDoneScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            2 -> {
                val item = capturedValue as EventItem
                // This reads as (changed and 3) != 2, because infix and binds tighter than !=. For
                // changed = 2 the arguments are 0 and false; for changed = 3 they are 1 and true.
                // When q returns false, TextKt.b is not called and only composer.F runs.
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // The tag string is what tells this text apart from the otherwise identical
                    // text in case 17.
                    val textModifier = PaddingKt.g(modifier, cardPadding, 4).withTag("ratedEventsScreenEventText")
                    // formatPrice gets true here and in cases 6 and 10, while the PriceItem row
                    // passes false.
                    val text = formatPrice(item.price, true)
                    // Cases 2, 6, 10 and 17 build this same style from
                    // MaterialTheme.c(composer).l, with identical remaining arguments.
                    val style = TextStyle.a(MaterialTheme.c(composer).l, 0L, 0L, null, null, 0L, TextUnit.c,
                            null, null, 16646143)
                    val fontSize = TextUnitKt.c(13)
                    // Size comes from TextUnitKt.c(13) and color from
                    // MaterialTheme.a(composer).d(). Case 17 uses the same pair, while cases 6 and
                    // 10 use the white color.
                    TextKt.b(text, textModifier, MaterialTheme.a(composer).d(), fontSize, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 3072, 0, 65520)
                } else {
                    // This is reached only when composer.q returned false; nothing else happens in
                    // this case.
                    composer.F()
                }
            }
            3 -> {
                val viewModel = capturedValue as RatedEventsViewModel
                RatedEventsScreen(viewModel, composer, RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val viewModel = capturedValue as DateRangePickerDialogViewModel
                // This screen alone gets 9 rather than 1 as its flags value.
                val changedFlags = 9
                DateRangePickerScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            5 -> {
                val viewModel = capturedValue as ActivateServiceDialogViewModel
                val changedFlags = 1
                ActivateServiceDialogScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            6 -> {
                // Cases 6 and 10 render identically; they differ only in which State type the
                // price is read from.
                val state = capturedValue as ActivateServiceDialogViewModel.State
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    val textModifier = PaddingKt.g(modifier, sectionSpacing, 4)
                    // Case 10 uses the same string resource id, with the formatted price as its
                    // single argument.
                    val text = textResource(2131887291, formatPrice(state.price, true))
                    val style = TextStyle.a(MaterialTheme.c(composer).l, 0L, 0L, null, null, 0L, TextUnit.c,
                            null, null, 16646143)
                    // The white theme color is used here, unlike the d() color in cases 2 and 17.
                    TextKt.b(text, textModifier, MaterialTheme.a(composer).white, TextUnitKt.c(13), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, composer, 3072, 0, 65520)
                } else {
                    composer.F()
                }
            }
            7 -> {
                val viewModel = capturedValue as ZoneInfoDialogViewModel
                val changedFlags = 1
                ZoneInfoDialogScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            8 -> {
                val viewModel = capturedValue as AutomaticPackageSettingsDialogViewModel
                AutomaticPackageSettingsDialogScreen(viewModel, composer, RecomposeScopeImplKt.a(1))
            }
            9 -> {
                val viewModel = capturedValue as RenewRoamingDialogViewModel
                val changedFlags = 1
                RenewRoamingDialogScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            10 -> {
                val state = capturedValue as RenewRoamingDialogViewModel.State
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    val textModifier = PaddingKt.g(modifier, sectionSpacing, 4)
                    // This is the same resource and price formatting as case 6, applied to
                    // RenewRoamingDialogViewModel.State.
                    val text = textResource(2131887291, formatPrice(state.price, true))
                    val style = TextStyle.a(MaterialTheme.c(composer).l, 0L, 0L, null, null, 0L, TextUnit.c,
                            null, null, 16646143)
                    TextKt.b(text, textModifier, MaterialTheme.a(composer).white, TextUnitKt.c(13), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, composer, 3072, 0, 65520)
                } else {
                    composer.F()
                }
            }
            11 -> {
                val viewModel = capturedValue as RoamingSearchViewModel
                val changedFlags = 1
                RoamingSearchScreen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            12 -> {
                val viewModel = capturedValue as RoamingZone1ViewModel
                val changedFlags = 1
                RoamingZone1Screen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            13 -> {
                val tariff = capturedValue as RadostTariff
                // When composer.q allows it, this builds one Column that holds the tariff title
                // and its description, padded by contentPadding.
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    val padding = contentPadding
                    val columnModifier = PaddingKt.f(modifier, padding)
                    // Inlined Column layout node
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // The hash of composer.l() is taken before the node is opened, and compared
                    // later with composer.y() to decide whether it is passed on.
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.a is called and a
                    // NullPointerException is thrown, so no part of the Column is built.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    // The children below are emitted between this composer.D call and the
                    // composer.s call at the end of the branch, so any new child must go before
                    // composer.s.
                    composer.D()
                    // composer.f() chooses between handing nodeFactory to composer.E and calling
                    // composer.p. The same check is repeated below for the key hash.
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The measure policy, the local map and the materialized modifier are applied
                    // in this order through Updater.a, with the ComposeUiNode members f, e and d.
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The hash goes through g_2.w when composer.f() is true or when composer.y()
                    // differs from hashCode. A matching y() with f() false skips the call.
                    if (composer.f() || composer.y() != hashCode) {
                        g_2.w(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // tariffColor is null when tariff.color does not parse, and the else branch
                    // below then chooses the color.
                    val tariffColor = parseColorOrNull(tariff.color)
                    // The title, after StringsKt.N is applied with the ∞ and o strings, becomes
                    // the argument of a format resource read through Texts.formatWithArg.
                    val title = Texts.formatWithArg(2131887275, StringsKt.N(tariff.title, "∞", "o"))
                    val titleStyle = MaterialTheme.c(composer).i
                    val weight = FontWeight.F
                    val titleColor: Long
                    // Each branch passes its own key to composer.N and calls composer.H, before or
                    // after computing titleColor. A parsed color goes through ColorKt.b; otherwise
                    // the ContentColorKt.a value read through composer.k is used.
                    if (tariffColor != null) {
                        composer.N(1996733692)
                        composer.H()
                        titleColor = ColorKt.b(tariffColor)
                    } else {
                        composer.N(1996734963)
                        titleColor = (composer.k(ContentColorKt.a) as Color).a
                        composer.H()
                    }
                    // The title passes no modifier and uses FontWeight.F with style i. Its color
                    // is the only one chosen at runtime among the text cases.
                    TextKt.b(title, null, titleColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608,
                            0, 65498)
                    // Among the spacing values given to PaddingKt.j, only sectionSpacing is
                    // non-zero, so the description sits that far below the title.
                    val descriptionModifier = PaddingKt.j(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    // The description is a resource argument rendered through HtmlText rather than
                    // TextKt.b, in the same style i as the title.
                    HtmlText(textResource(2131887276, tariff.description), descriptionModifier, 0L,
                            MaterialTheme.c(composer).i, false, 0, 0, 0, null, null, null, composer, 0, 0, 2036)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            14 -> {
                val viewModel = capturedValue as RoamingZone2ViewModel
                RoamingZone2Screen(viewModel, composer, RecomposeScopeImplKt.a(1))
            }
            15 -> {
                val viewModel = capturedValue as RoamingZone3ViewModel
                val changedFlags = 1
                RoamingZone3Screen(viewModel, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            16 -> {
                val mediaType = capturedValue as StoryViewItem.MediaType.Image
                val changedFlags = 1
                ImageStory(mediaType, composer, RecomposeScopeImplKt.a(changedFlags))
            }
            17 -> {
                // Case 17 matches case 2 in modifier, style, size and color. It differs in its tag
                // and in passing wasReset.value.toString() as the resource argument.
                val wasReset = capturedValue as Dashboard.Resets.WasReset
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    val textModifier = PaddingKt.g(modifier, cardPadding, 4).withTag("dataUsageBodyResetCardText")
                    val text = textResource(2131886298, wasReset.value.toString())
                    val style = TextStyle.a(MaterialTheme.c(composer).l, 0L, 0L, null, null, 0L, TextUnit.c,
                            null, null, 16646143)
                    val fontSize = TextUnitKt.c(13)
                    TextKt.b(text, textModifier, MaterialTheme.a(composer).d(), fontSize, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 3072, 0, 65520)
                } else {
                    composer.F()
                }
            }
            else -> {
                // This fallback handles every caseIndex other than 0 to 17 and draws one Row with
                // a label and a price.
                val priceItem = capturedValue as PriceItem
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // The Row starts from SizeKt.a rather than the plain Modifier, with rowPadding
                    // applied to it.
                    val rowModifier = PaddingKt.f(SizeKt.a, rowPadding)
                    // Inlined Row layout node
                    val policy = RowKt.a(Arrangement.g, Alignment.Companion.k, composer, 54)
                    // This is the same node setup as the Column in case 13, except that RowKt.a
                    // receives 54 where ColumnKt.a received 0.
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.d(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != hashCode) {
                        g_2.w(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // priceType is matched by ordinal, so reordering its constants changes which
                    // label and suffix a price gets.
                    val priceType = priceItem.priceType
                    val price = priceItem.price
                    // Label resource and formatted price, by price type ordinal
                    val labelAndPrice: Pair<Int, String> = when (priceType.ordinal) {
                        // If formatPrice returns P, ordinal 0 shows "P / min", ordinal 1 shows "P
                        // / 1 MB" and ordinal 2 shows just P. Any ordinal above 2 throws
                        // NoWhenBranchMatchedException during composition.
                        0 -> Pair(2131887330, "${formatPrice(price, false)} / min")
                        1 -> Pair(2131887328, "${formatPrice(price, false)} / 1 MB")
                        2 -> Pair(2131887329, formatPrice(price, false))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val labelRes = labelAndPrice.first
                    val priceText = labelAndPrice.second
                    // The label is looked up with Texts.getText from the chosen id, not through
                    // textResource as the other cases do.
                    val label = Texts.getText(labelRes)
                    val labelStyle = MaterialTheme.c(composer).i
                    val weight = FontWeight.F
                    // Label and price share FontWeight.F and style i and pass 0L as their color,
                    // while every other text call in this class passes an explicit color.
                    TextKt.b(label, null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608,
                            0, 65502)
                    TextKt.b(priceText, null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.c(composer).i, composer, 196608, 0, 65502)
                    // composer.s closes the pairing with composer.D above, after both texts have
                    // been emitted.
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
    }
}
