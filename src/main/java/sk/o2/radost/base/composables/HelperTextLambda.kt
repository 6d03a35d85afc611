/*
 * Draws a box holding an optional message followed by a caller-supplied content lambda. For both
 * variants, invoke builds the box node with the same hash check and Updater.a sequence, tests
 * label and message, and then invokes content. The two variants differ only in how the message
 * text is styled.
 */
package sk.o2.radost.base.composables

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign

import sk.o2.radost.base.theme.ColorsKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.radost.base.theme.TypographyExtensionsKt

// Box that shows the message only while the label is empty, followed by the content.
class HelperTextLambda(
        @JvmField val label: String,
        @JvmField val message: String?,
        @JvmField val content: Function2<Composer, Int, Unit>,
        @JvmField val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // alignment is read once before the switch and fed to BoxKt.d in both branches, so
        // changing it affects both variants.
        val alignment = Alignment.Companion.e
        when (variant) {
            0 -> {
                // p1.q gets p2 and 1 and whether (p2 and 3) differs from 2; p2 = 2 makes that test
                // false. When p1.q returns false, the branch only calls p1.F().
                if (p1.q(p2 and 1, (p2 and 3) != 2)) {
                    val weighted = ColumnScopeInstance.a(Modifier, true)
                    val modifier = PaddingKt.g(weighted, DimensKt.horizontalPadding, DimensKt.cardPadding)
                    val policy = BoxKt.d(alignment, false)
                    val hashCode = p1.l().hashCode()
                    val map = p1.o()
                    val materialized = ComposedModifierKt.d(p1, modifier)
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
                    Updater.a(p1, policy, ComposeUiNode.Companion.f)
                    Updater.a(p1, map, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    // g_2.w runs only when p1.f() is true or p1.y() no longer matches the hash
                    // read from p1.l() before the node was created.
                    if (p1.f() || p1.y() != hashCode) {
                        g_2.w(hashCode, p1, hashCode, setHash)
                    }
                    Updater.a(p1, materialized, ComposeUiNode.Companion.d)
                    val message = this.message
                    // An empty label with the message "Required" shows the message, while a label
                    // of "x" or a null message shows nothing. In every case content is invoked
                    // after this if/else.
                    if (label.length == 0 && message != null) {
                        p1.N(-1458600039)
                        MaterialTheme.c(p1)
                        val style = TypographyExtensionsKt.messageTextStyleLazy.value
                        TextKt.b(message, null, ColorsKt.messageTextColor, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, style, p1, 384, 0, 65530)
                        p1.H()
                    } else {
                        // The empty branch still makes the p1.N and p1.H pair with its own
                        // constant, so both paths make the same pair of calls.
                        p1.N(-1458363788)
                        p1.H()
                    }
                    g_2.y(0, content, p1)
                } else {
                    p1.F()
                }
            }
            else -> {
                // The box setup here is identical to variant 0's, so a layout change must be made
                // in both branches.
                if (p1.q(p2 and 1, (p2 and 3) != 2)) {
                    val weighted = ColumnScopeInstance.a(Modifier, true)
                    val modifier = PaddingKt.g(weighted, DimensKt.horizontalPadding, DimensKt.cardPadding)
                    val policy = BoxKt.d(alignment, false)
                    val hashCode = p1.l().hashCode()
                    val map = p1.o()
                    val materialized = ComposedModifierKt.d(p1, modifier)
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
                    Updater.a(p1, policy, ComposeUiNode.Companion.f)
                    Updater.a(p1, map, ComposeUiNode.Companion.e)
                    val setHash = ComposeUiNode.Companion.g
                    if (p1.f() || p1.y() != hashCode) {
                        g_2.w(hashCode, p1, hashCode, setHash)
                    }
                    Updater.a(p1, materialized, ComposeUiNode.Companion.d)
                    val message = this.message
                    // The label and message are tested here. message goes to TextKt.b when present,
                    // centred and in secondaryTextColor.
                    if (label.length == 0 && message != null) {
                        p1.N(-673987421)
                        // No style argument is given here, unlike variant 0's
                        // messageTextStyleLazy.
                        TextKt.b(message, null, ColorsKt.secondaryTextColor, 0L, null, 0L, null, TextAlign.Center, 0L, 0,
                                false, 0, 0, null, null, p1, 0, 0, 130554)
                        p1.H()
                    } else {
                        p1.N(-673744288)
                        p1.H()
                    }
                    g_2.y(0, content, p1)
                } else {
                    p1.F()
                }
            }
        }
    }
}
