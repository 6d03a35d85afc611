/*
 * Draws informational notifications from a title, an optional subtitle and an optional click
 * handler; the constructor overload that is called fixes the variant. For variants 0 and 2, invoke
 * builds layout nodes directly: variant 0 makes a column holding the title as HTML followed by
 * either a text button or a spacer. Variant 2 makes a tagged row containing a column of title and
 * subtitle, followed by an icon button. Each node is set up with the same sequence of a hash check
 * and Updater.a calls before its children are emitted.
 */
package sk.o2.radost.base.composables

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import sk.o2.compose.composables.ModifierExtKt
import sk.o2.compose.composables.htmltext.HtmlTextKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.radost.user.dashboard.DashboardScreenKt
import sk.o2.radost.user.dashboard.composables.`ComposableSingletons$DashboardNotificationsKt`
import sk.o2.radost.user.dashboard.composables.DashboardNotificationsKt

// Variant 0: html message with an optional action button, 1: recomposes InfoNotificationCard,
// 2: the info notification card row itself.
class DashboardNotificationLambda : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructor overload. The overloads differ by parameter order and count, so
     * passing onClick first selects variant 2 instead of 0.
     */
    @JvmField val variant: Int
    @JvmField val title: String
    /**
     * Variant 0 uses subtitle as the action button's label, while variant 2 draws it as HTML
     * beneath the title.
     */
    @JvmField val subtitle: String?
    @JvmField val onClick: (() -> Unit)?

    constructor(title: String, subtitle: String?, onClick: (() -> Unit)?) {
        variant = 0
        this.title = title
        this.subtitle = subtitle
        this.onClick = onClick
    }

    /**
     * Adding the trailing Int selects variant 1, with the same title, subtitle and onClick as
     * variant 0.
     */
    constructor(title: String, subtitle: String?, onClick: (() -> Unit)?, flags: Int) {
        variant = 1
        this.title = title
        this.subtitle = subtitle
        this.onClick = onClick
    }

    constructor(onClick: (() -> Unit)?, title: String, subtitle: String?) {
        variant = 2
        this.onClick = onClick
        this.title = title
        this.subtitle = subtitle
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // p1.q receives p2 and 1 and whether the low two bits differ from 2; when it
                // returns false, nothing is built and p1.F() is called. For p2 = 2 the test is
                // false; for p2 = 3 it is true.
                if (p1.q(p2 and 1, (p2 and 3) != 2)) {
                    val fillMaxWidth = SizeKt.a
                    val padding = DimensKt.cardPadding
                    val modifier = PaddingKt.j(fillMaxWidth, padding, padding, padding, 0.0f, 8)
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, p1, 48)
                    // The hash from p1.l() is read before the node is created and later compared
                    // with p1.y(). g_2.w runs only when p1.f() is true or the two values differ.
                    val hashCode = p1.l().hashCode()
                    val map = p1.o()
                    val materialized = ComposedModifierKt.d(p1, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p1.j() == null) {
                        ComposablesKt.a()
                    }
                    // p1.E(factory) is called when p1.f() is true, and p1.p() otherwise. The
                    // children follow, up to the matching p1.s() at the end of this branch.
                    p1.D()
                    if (p1.f()) {
                        p1.E(factory)
                    } else {
                        p1.p()
                    }
                    Updater.a(p1, policy, ComposeUiNode.Companion.f)
                    Updater.a(p1, map, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    if (p1.f() || p1.y() != hashCode) {
                        g_2.w(hashCode, p1, hashCode, setHash)
                    }
                    Updater.a(p1, materialized, ComposeUiNode.Companion.d)
                    val style = MaterialTheme.c(p1).j
                    HtmlTextKt.HtmlText(title, null, 0L, style, false, 3, 0, 0, null, null, null, p1, 0, 0, 2006)
                    val buttonText = subtitle
                    val buttonClick = onClick
                    // The button is emitted only when both subtitle and onClick are non-null; if
                    // either is null, a spacer built from the same cardPadding value is emitted
                    // instead. Each path opens with its own constant passed to p1.N and closes
                    // with p1.H.
                    if (buttonText != null && buttonClick != null) {
                        p1.N(-321604296)
                        ButtonsKt.TextActionButton(null, buttonText, false, null, buttonClick, p1, 0, 13)
                        p1.H()
                    } else {
                        p1.N(-321458751)
                        SpacerKt.a(p1, SizeKt.c(Modifier, padding))
                        p1.H()
                    }
                    p1.s()
                } else {
                    p1.F()
                }
            }
            1 -> {
                // Variant 1 does not pass p2 on. It hands InfoNotificationCard the stored fields
                // together with RecomposeScopeImplKt.a(1).
                DashboardNotificationsKt.InfoNotificationCard(title, subtitle, onClick, p1, RecomposeScopeImplKt.a(1))
            }
            else -> {
                if (p1.q(p2 and 1, (p2 and 3) != 2)) {
                    // The four tag strings on the row, column, title and subtitle are literals;
                    // anything that looks these nodes up by tag depends on their exact spelling.
                    val rowModifier = ModifierExtKt.withTag(
                            PaddingKt.e(Modifier, DashboardScreenKt.itemPadding),
                            "dashboardNotificationsInfoNotificationCardRow",
                    )
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, p1, 48)
                    val rowHashCode = p1.l().hashCode()
                    val rowMap = p1.o()
                    val rowMaterialized = ComposedModifierKt.d(p1, rowModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p1.j() == null) {
                        ComposablesKt.a()
                    }
                    p1.D()
                    if (p1.f()) {
                        p1.E(factory)
                    } else {
                        p1.p()
                    }
                    // These setter values and the factory from the row are reused unchanged for
                    // the nested column below.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(p1, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(p1, rowMap, setLocals)
                    val setHash = ComposeUiNode.Companion.g
                    if (p1.f() || p1.y() != rowHashCode) {
                        g_2.w(rowHashCode, p1, rowHashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(p1, rowMaterialized, setModifier)
                    val columnModifier = ModifierExtKt.withTag(
                            PaddingKt.j(RowScopeInstance.a(Modifier, 1.0f, true), 0.0f, 0.0f, DimensKt.innerPadding, 0.0f, 11),
                            "dashboardNotificationsInfoNotificationCardColumn",
                    )
                    val columnPolicy = ColumnKt.a(Arrangement.g(4.0f), Alignment.Companion.m, p1, 6)
                    val columnHashCode = p1.l().hashCode()
                    val columnMap = p1.o()
                    val columnMaterialized = ComposedModifierKt.d(p1, columnModifier)
                    if (p1.j() == null) {
                        ComposablesKt.a()
                    }
                    // The column's p1.D() pairs with the p1.s() just before the icon button. The
                    // icon button is therefore emitted after that pair and before the final
                    // p1.s(), which pairs with the row's p1.D().
                    p1.D()
                    if (p1.f()) {
                        p1.E(factory)
                    } else {
                        p1.p()
                    }
                    Updater.a(p1, columnPolicy, setMeasurePolicy)
                    Updater.a(p1, columnMap, setLocals)
                    if (p1.f() || p1.y() != columnHashCode) {
                        g_2.w(columnHashCode, p1, columnHashCode, setHash)
                    }
                    Updater.a(p1, columnMaterialized, setModifier)
                    val fillMaxWidth = SizeKt.a
                    val titleModifier = ModifierExtKt.withTag(fillMaxWidth,
                            "dashboardNotificationsInfoNotificationCardTitleText")
                    // The title style is the subtitle's typography entry copied with FontWeight.F.
                    // Both texts take their colour from MaterialTheme.a(p1).d().
                    val titleStyle = TextStyle.a(MaterialTheme.c(p1).j, 0L, 0L, FontWeight.F, null, 0L, 0L,
                            null, null, 16777211)
                    val titleColor = MaterialTheme.a(p1).d()
                    TextKt.b(title, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, titleStyle, p1, 0, 0, 65528)
                    val subtitleModifier = ModifierExtKt.withTag(fillMaxWidth,
                            "dashboardNotificationsInfoNotificationCardSubtitleText")
                    val subtitleStyle = MaterialTheme.c(p1).j
                    val subtitleColor = MaterialTheme.a(p1).d()
                    HtmlTextKt.HtmlText(subtitle, subtitleModifier, subtitleColor, subtitleStyle, false, 0, 0, 0, null, null, null, p1, 0, 0, 2032)
                    p1.s()
                    // onClick is passed to the icon button exactly as stored, and the icon content
                    // comes from a shared singleton lambda.
                    IconButtonKt.a(onClick, null, false, `ComposableSingletons$DashboardNotificationsKt`.b, p1,
                            24576, 14)
                    p1.s()
                } else {
                    p1.F()
                }
            }
        }
    }
}
