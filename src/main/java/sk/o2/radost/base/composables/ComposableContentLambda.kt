/*
 * Runs one of many two-argument bodies chosen by the index fixed at construction, so one class can
 * stand in for many separate lambdas. Most bodies cast their arguments to a Composer and an Int
 * flag word and draw icons, text, rows, columns or intro and trial pages. A few only call a page
 * or content function with a fixed value from RecomposeScopeImplKt.a. The final branch takes two
 * promo code list items instead and reports whether both stand for the same entry. No state is
 * shared between calls except the index and whatever the composer itself holds.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.theme.lightBlue
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.whiteMedium
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.verticalPadding
import sk.o2.radost.base.theme.smallPadding
import sk.o2.radost.intro.ui.DescriptionContent
import sk.o2.radost.intro.ui.DescriptionPage
import sk.o2.radost.intro.ui.EsimContent
import sk.o2.radost.intro.ui.EsimPage
import sk.o2.radost.intro.ui.PortInPage
import sk.o2.radost.intro.ui.PortInPageBody
import sk.o2.radost.intro.ui.TrialPage
import sk.o2.radost.intro.ui.TrialScreen
import sk.o2.radost.purchase.card.`ComposableSingletons$PurchaseCardScreenKt`
import sk.o2.radost.settings.promocodes.DataItem
import sk.o2.radost.settings.promocodes.FooterItem
import sk.o2.radost.settings.promocodes.HeaderItem
import sk.o2.radost.settings.promocodes.Item
import sk.o2.radost.settings.promocodes.LabelItem
import sk.o2.radost.settings.promocodes.TrialItem
import sk.o2.text.Texts
import unnamed.ClickCallback
import java.util.Locale

/**
 * Several two-argument lambda bodies in one class; [index] selects which one runs.
 */
class ComposableContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Set once by either constructor and read on every invoke; it alone decides which branch runs,
     * and any value not listed in the when, including negatives and anything above 28, falls
     * through to the item comparison.
     */
    @JvmField
    val index: Int

    /**
     * Only index is stored by either constructor, so two instances built with the same index
     * behave the same whatever arity or flag they were given.
     */
    constructor(arity: Int, index: Int) {
        this.index = index
    }

    constructor(index: Int, arity: Int, flag: Boolean) {
        this.index = index
    }

    /**
     * Casts the arguments to the types the chosen branch expects, so passing the wrong kinds, such
     * as a String where an Int flag is expected, throws ClassCastException before anything is
     * drawn; drawing branches return Unit and the last branch returns a Boolean.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.index) {
            // Indexes 1, 2 and 3 share one body and draw the same icon, so changing it changes all
            // three.
            1, 2, 3 -> {
                val composer = first as Composer
                val changed = second as Int
                // The check feeds composer.q the low bit of changed and whether its two low bits
                // differ from 2; for changed = 3 that is q(1, true), for changed = 6 it is q(0,
                // false), and only a true result draws the content.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The icon is tinted with MaterialTheme.a(composer).i() and is given a text
                    // label from Texts, unlike the unlabelled icons in the later branches.
                    IconKt.a(
                        PainterResources_androidKt.a(2131165403, composer, 0),
                        Texts.getString(2131886133),
                        null,
                        MaterialTheme.a(composer).i(),
                        composer,
                        0,
                        4,
                    )
                } else {
                    // When the gate fails nothing is emitted and composer.F is called instead;
                    // every gated branch below ends the same way.
                    composer.F()
                }
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The theme paddings are read into locals once so the outer padding and the
                    // text's own padding use exactly the same values.
                    val horizontal = horizontalPadding
                    val vertical = verticalPadding
                    // Wraps the base Modifier with the horizontal and vertical paddings and a
                    // fixed 4f; this padded modifier is what the row node gets below.
                    val modifier = PaddingKt.i(Modifier.Companion.w, horizontal, vertical, 4f, vertical)
                    // The row's measure policy is taken from RowKt.a with Arrangement.a and
                    // Alignment.Companion.k.
                    val measurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.a is called and a
                    // NullPointerException is thrown, so no node is set up without it.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    // Depending on composer.f(), a new node is made from nodeFactory with
                    // composer.E, or composer.p is called instead.
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The measure policy, the local map and, further down, the materialized
                    // modifier are each handed to Updater.a with their own ComposeUiNode.Companion
                    // setter.
                    Updater.a(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The key hash is written only when composer.f() is true or when composer.y()
                    // returns something other than the hash computed above, so an unchanged hash
                    // is not written again.
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The text gets a modifier from RowScopeInstance.a.a with 1.0f and true, then
                    // extra padding of the same horizontal value, with mask 11.
                    val textModifier = PaddingKt.j(
                        RowScopeInstance.a.a(Modifier.Companion.w, 1.0f, true), 0f, 0f, horizontal, 0f, 11
                    )
                    // The string goes through HtmlText rather than plain text, so any markup in
                    // that resource is rendered.
                    HtmlText(
                        Texts.getString(2131887182),
                        textModifier,
                        0L,
                        null,
                        false,
                        3,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        2012,
                    )
                    // This single composer.s matches the single composer.D opened for the row
                    // above.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            // Indexes 5, 18 and 24 share one body: an unlabelled icon with 4f of padding from
            // PaddingKt.j.
            5, 18, 24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.j(Modifier.Companion.w, 0f, 0f, 4f, 0f, 11)
                    IconKt.a(
                        PainterResources_androidKt.a(2131165445, composer, 0),
                        null,
                        modifier,
                        MaterialTheme.a(composer).i(),
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // Passes 0 as the first argument, whereas indexes 8 and 11 pass a value from
            // RecomposeScopeImplKt.a(1) to the same kinds of content functions.
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    DescriptionContent(0, composer)
                } else {
                    composer.F()
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                // The flag word is only cast, never tested; this branch and the others without a
                // gate always call their page or content.
                second as Int
                // Indexes 7, 10, 13 and 16 call a page with RecomposeScopeImplKt.a(7), while 8,
                // 11, 14 and 17 call the matching content with RecomposeScopeImplKt.a(1).
                DescriptionPage(RecomposeScopeImplKt.a(7), composer)
                return Unit
            }
            8 -> {
                val composer = first as Composer
                second as Int
                DescriptionContent(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    EsimContent(0, composer)
                } else {
                    composer.F()
                }
                return Unit
            }
            10 -> {
                val composer = first as Composer
                second as Int
                EsimPage(RecomposeScopeImplKt.a(7), composer)
                return Unit
            }
            11 -> {
                val composer = first as Composer
                second as Int
                EsimContent(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            // Same pattern as index 6 but for the port-in body; index 14 calls the same body
            // ungated.
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    PortInPageBody(0, composer)
                } else {
                    composer.F()
                }
                return Unit
            }
            13 -> {
                val composer = first as Composer
                second as Int
                PortInPage(RecomposeScopeImplKt.a(7), composer)
                return Unit
            }
            14 -> {
                val composer = first as Composer
                second as Int
                PortInPageBody(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            // Same pattern for the trial screen, which index 17 also calls ungated.
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TrialScreen(0, composer)
                } else {
                    composer.F()
                }
                return Unit
            }
            16 -> {
                val composer = first as Composer
                second as Int
                TrialPage(RecomposeScopeImplKt.a(7), composer)
                return Unit
            }
            17 -> {
                val composer = first as Composer
                second as Int
                TrialScreen(RecomposeScopeImplKt.a(1), composer)
                return Unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Drawn with the lightOverlay colour and the style from
                    // MaterialTheme.c(composer).i; the last argument, 65530, differs from index
                    // 25's 65532, which leaves its colour at 0L.
                    val text = Texts.getString(2131887238)
                    val style = MaterialTheme.c(composer).i
                    androidx.compose.material.TextKt.b(
                        text, null, lightOverlay, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 65530,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Same icon as indexes 5, 18 and 24 but with no modifier and with 48 and 4 as
                    // the trailing arguments.
                    IconKt.a(
                        PainterResources_androidKt.a(2131165445, composer, 0),
                        null,
                        null,
                        MaterialTheme.a(composer).i(),
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // A column built from ColumnKt.a with Arrangement.c and Alignment.Companion.m
                    // holds a single text; its node is set up in the same order of steps as the
                    // row in index 4.
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.d(composer, Modifier.Companion.w)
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
                    Updater.a(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // SizeKt.a is used as the text's modifier; index 23 also reuses this value for
                    // its outer row and its inner row.
                    val fill = SizeKt.a
                    val text = Texts.getString(2131887114)
                    val style = MaterialTheme.c(composer).d
                    // The text is coloured from MaterialTheme.a(composer).d(), aligned with
                    // TextAlign(3) and styled from MaterialTheme.c(composer).d.
                    androidx.compose.material.TextKt.b(
                        text, fill, MaterialTheme.a(composer).d(), 0L, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016,
                    )
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                // Only the failing case does anything here: composer.F is called, and when the
                // gate passes the branch emits nothing at all.
                if (!composer.q(changed and 1, (changed and 3) != 2)) {
                    composer.F()
                }
                return Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Three nested layouts follow, a row, a column inside it and a row inside that
                    // column, each set up with the same steps as in index 4.
                    val fill = SizeKt.a
                    val padding = smallPadding
                    // The outer row is padded by smallPadding on every side; the column below
                    // reuses smallPadding through PaddingKt.h with mask 2.
                    val modifier = PaddingKt.f(fill, padding)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 0)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap = composer.o()
                    val rowModifier = ComposedModifierKt.d(composer, modifier)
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
                    // The setters are kept in locals because all three nested nodes reuse them,
                    // along with nodeFactory.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != rowKeyHash) {
                        androidx.camera.core.impl.g_2.w(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, rowModifier, setModifier)
                    // The 46f by 34f card, filled with lightBlue, is emitted after the outer row's
                    // setup and before the column's, and its content is the shared lambda from
                    // `ComposableSingletons$PurchaseCardScreenKt`.
                    Card(
                        SizeKt.n(Modifier.Companion.w, 46f, 34f),
                        lightBlue,
                        null,
                        null,
                        `ComposableSingletons$PurchaseCardScreenKt`.a,
                        composer,
                        24582,
                        12,
                    )
                    val columnPadding = PaddingKt.h(fill, padding, 0f, 2)
                    // The column spaces its children with Arrangement.g(8f); the inner row below
                    // uses Arrangement.g(14f).
                    val columnPolicy = ColumnKt.a(Arrangement.g(8f), Alignment.Companion.m, composer, 6)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, columnPadding)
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
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        androidx.camera.core.impl.g_2.w(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, columnModifier, setModifier)
                    // Upper-casing with Locale.ROOT gives the same letters on every device, so a
                    // device language with its own casing rules, such as Turkish, does not change
                    // the label.
                    val label = Texts.getString(2131886183).uppercase(Locale.ROOT)
                    val labelStyle = MaterialTheme.c(composer).k
                    androidx.compose.material.TextKt.b(
                        label, null, whiteMedium, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 0, 0, 65530,
                    )
                    val innerRowPolicy = RowKt.a(Arrangement.g(14f), Alignment.Companion.k, composer, 54)
                    val innerRowKeyHash = composer.l().hashCode()
                    val innerRowLocalMap = composer.o()
                    val innerRowModifier = ComposedModifierKt.d(composer, fill)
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
                    Updater.a(composer, innerRowPolicy, setMeasurePolicy)
                    Updater.a(composer, innerRowLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != innerRowKeyHash) {
                        androidx.camera.core.impl.g_2.w(innerRowKeyHash, composer, innerRowKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, innerRowModifier, setModifier)
                    // The image is moved by -2f with OffsetKt.c, mask 2, before it is drawn
                    // through ImageKt.a.
                    val imageModifier = OffsetKt.c(Modifier.Companion.w, -2f, 0f, 2)
                    ImageKt.a(
                        PainterResources_androidKt.a(2131165418, composer, 0),
                        null,
                        imageModifier,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                    // Three composer.s calls match the three composer.D calls opened above,
                    // innermost row first; removing or reordering one would leave the node setup
                    // unbalanced.
                    composer.s()
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            25 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Plain text padded with smallPadding and styled from
                    // MaterialTheme.c(composer).j; index 26 uses the same padding and style but
                    // renders through HtmlText.
                    val modifier = PaddingKt.f(Modifier.Companion.w, smallPadding)
                    androidx.compose.material.TextKt.b(
                        Texts.getString(2131887138), modifier, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, MaterialTheme.c(composer).j, composer, 0, 0, 65532,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.f(Modifier.Companion.w, smallPadding)
                    // The style is passed explicitly, which is why the trailing argument is 2004
                    // here but 2012 in index 4, where the style is left null.
                    HtmlText(
                        Texts.getString(2131887160),
                        modifier,
                        0L,
                        MaterialTheme.c(composer).j,
                        false,
                        3,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        2004,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // An icon padded with verticalPadding through mask 11, where indexes 5, 18 and
                    // 24 use 4f.
                    val modifier = PaddingKt.j(Modifier.Companion.w, 0f, 0f, verticalPadding, 0f, 11)
                    IconKt.a(
                        PainterResources_androidKt.a(2131165445, composer, 0),
                        null,
                        modifier,
                        MaterialTheme.a(composer).i(),
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            28 -> {
                (first as Boolean)
                (second as String)
                return Unit
            }
            // Draws three FilterChip items in a fixed order, with only the first passed true.
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val empty = Composer.Companion.a
                    // Each chip reads a value through composer.y and builds a new
                    // ClickCallback(29) only when that value is the same object as
                    // Composer.Companion.a, handing the new one to composer.r; on every other pass
                    // the value that was read is used as is.
                    var onClickOne = composer.y()
                    if (onClickOne === empty) {
                        onClickOne = ClickCallback(29)
                        composer.r(onClickOne)
                    }
                    // The cast to a no-argument function holds because the value is either the
                    // ClickCallback just built or the one read back through composer.y.
                    FilterChip("One", true, onClickOne as () -> Unit, composer, 438)
                    var onClickTwo = composer.y()
                    if (onClickTwo === empty) {
                        onClickTwo = ClickCallback(29)
                        composer.r(onClickTwo)
                    }
                    // The reads for the three chips happen in the same order every time, so each
                    // chip gets back its own callback and not another chip's.
                    FilterChip("Two", false, onClickTwo as () -> Unit, composer, 438)
                    var onClickThree = composer.y()
                    if (onClickThree === empty) {
                        onClickThree = ClickCallback(29)
                        composer.r(onClickThree)
                    }
                    FilterChip("Three", false, onClickThree as () -> Unit, composer, 438)
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // Tells whether the old and the new list entry stand for the same item.
                val item1 = first as Item
                // Both items must be Item values, and the checks below match pairs of the same
                // kind only.
                val item2 = second as Item
                // HeaderItem and TrialItem are compared with ==, so any two header items match,
                // and likewise any two trial items.
                val trueOrProvideResult = item1 == HeaderItem && item2 == HeaderItem
                if (trueOrProvideResult) {
                    return trueOrProvideResult
                }
                if (item1 == TrialItem && item2 == TrialItem) {
                    return true
                }
                // Label items match on type alone: two labels of the same type count as the same
                // entry even if their other fields differ.
                if (item1 is LabelItem && item2 is LabelItem) {
                    return item1.type == item2.type
                }
                // Data items match on codeId, so a code whose other fields changed is still
                // treated as the same entry.
                if (item1 is DataItem && item2 is DataItem) {
                    return item1.codeId == item2.codeId
                }
                // Footer items match on validToTimestamp alone.
                if (item1 is FooterItem && item2 is FooterItem) {
                    return item1.validToTimestamp == item2.validToTimestamp
                }
                // Any mixed pair, such as a LabelItem against a DataItem or a HeaderItem against a
                // FooterItem, never matches.
                return false
            }
        }
    }
}
