/*
 * Renders one row as a composable body: the caller passes a Composer and a dirty flag int, and the
 * body opens a row layout node, writes the row's measure policy, locals and modifier into it, then
 * emits a text and an icon button inside it. The button's click action wraps text and onClick and
 * is stored in the composer with r. It is rebuilt only under the check near the end of each
 * branch. Both kinds run the same sequence and differ only in the text's modifier and arguments,
 * the action's kind code and the icon content.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.IconButtonKt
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
import sk.o2.radost.base.theme.paddingSecondary
import sk.o2.radost.ui.esim.`ComposableSingletons$PukCodeCardKt`
import sk.o2.radost.ui.esim.manualinstallation.`ComposableSingletons$EsimManualInstallationScreenKt`

// Padded row with the text and an icon button; kind 0 uses the PUK code card icon,
// other kinds the eSIM manual installation icon.
class CodeRowContent(
    val kind: Int,
    val text: String,
    val onClick: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low two bits of dirty are read here, in the guard at the top of each branch.
     */
    override fun invoke(composer: Composer, dirty: Int) {
        // kind is fixed at construction, so one instance always takes the same branch; 0 selects
        // the PUK card icon, and any other value selects the eSIM icon plus a text with an extra
        // modifier.
        when (kind) {
            0 -> {
                // The guard passes bit 0 of dirty and whether the low two bits differ from 2; for
                // dirty = 2 the second argument is false, and whenever q returns false the whole
                // row is skipped and only F runs.
                if (composer.q(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = PaddingKt.h(Modifier, paddingSecondary, 0f, 2)
                    // The row policy is built from Arrangement.e and Alignment.Companion.k before
                    // the node is opened, because Updater.a writes it into that node below.
                    val policy = RowKt.a(Arrangement.e, Alignment.Companion.k, composer, 54)
                    // compositeKeyHash is read before D opens the node, and is later compared with
                    // the value y returns to decide whether setKeyHash runs again.
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                    }
                    // start the row's layout node and apply its measure policy, locals and modifier
                    composer.D()
                    // A node is created from nodeFactory only when f is true; otherwise p runs
                    // instead, and the Updater writes below follow on either path.
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val style = MaterialTheme.c(composer).e
                    val align = TextAlign(3)
                    TextKt.b(text, null, 0L, 0L, null, 0L, null, align, 0L, 0, false, 1, 0, null, style, composer, 0, 3072, 56830)
                    // A plain or, not ||, is used, so M is called for both onClick and text on
                    // every pass instead of stopping at the first change.
                    val changed = composer.M(onClick) or composer.M(text)
                    var action = composer.y()
                    // A new TextClickAction is made and stored with r when either input changed or
                    // the value read by y equals Composer.Companion.a; otherwise the stored action
                    // is reused, so the button keeps the same callback across passes.
                    if (changed || action == Composer.Companion.a) {
                        action = TextClickAction(0, text, onClick)
                        composer.r(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    IconButtonKt.a(action as () -> Unit, null, false, `ComposableSingletons$PukCodeCardKt`.pukCodeCardLambda, composer, 24576, 14)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            else -> {
                // This branch repeats kind 0's guard and node sequence step for step, so a change
                // to one branch's sequence belongs in both.
                if (composer.q(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = PaddingKt.h(Modifier, paddingSecondary, 0f, 2)
                    val policy = RowKt.a(Arrangement.e, Alignment.Companion.k, composer, 54)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                    }
                    // start the row's layout node and apply its measure policy, locals and modifier
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // Only this kind gives the text a modifier, built from RowScopeInstance with
                    // 1f and true; the text call also gets 2 where kind 0 passes 0, plus different
                    // flag ints.
                    val textModifier = RowScopeInstance.a.a(Modifier, 1f, true)
                    val style = MaterialTheme.c(composer).e
                    val align = TextAlign(3)
                    TextKt.b(text, textModifier, 0L, 0L, null, 0L, null, align, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 54780)
                    val changed = composer.M(onClick) or composer.M(text)
                    var action = composer.y()
                    if (changed || action == Composer.Companion.a) {
                        // The kind code is 4 here and 0 in the other branch; TextClickAction gets
                        // the same text and onClick either way.
                        action = TextClickAction(4, text, onClick)
                        composer.r(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    IconButtonKt.a(action as () -> Unit, null, false, `ComposableSingletons$EsimManualInstallationScreenKt`.screenLambda, composer, 24576, 14)
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
    }
}
