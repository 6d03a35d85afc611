/*
 * Selects one of many fixed bodies by the integer w given at construction and runs it behind a
 * single three-argument invoke, so one class can serve as many different lambdas. Body 0 builds a
 * DualSurfaceProcessor from its three arguments and returns it. Every other body casts p2 to a
 * Composer and p3 to an Int of bits, emits UI through Compose calls and returns Unit. Most UI
 * bodies first test those bits with the composer, and when the test fails they only call F. Bodies
 * 12, 20 and 23 also read p1 as content, and any w not matched runs the else body.
 */
package androidx.camera.core.processing.concurrent

import androidx.camera.core.CompositionSettings
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.g_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import kotlin.collections.ArraysKt
import sk.o2.compose.composables.ModifierExtKt
import sk.o2.compose.composables.htmltext.HtmlTextKt
import sk.o2.formatter.MsisdnFormatterKt
import sk.o2.msisdn.Msisdn
import sk.o2.radost.base.composables.BulletListKt
import sk.o2.radost.base.composables.LinearProgressWithTextKt
import sk.o2.radost.base.theme.ColorExtensionsKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.text.Texts

// Shared body of several three-argument lambdas; [w] selects which one runs.
class b_2(@JvmField val w: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are untyped, so each branch casts them itself. Passing the wrong type for the
     * selected w fails with ClassCastException at the cast. The types a caller must pass are fixed
     * per w.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // This is read for every w, including 0, where nothing uses it. Branches 2/3/7/9, 11, 27
        // and else build their modifiers on it, while 15 and 23 read Modifier.Companion.w again
        // themselves.
        val baseModifier = Modifier.Companion.w
        when (w) {
            0 -> {
                // This is the only branch whose result is not Unit. p1 must be a DynamicRange and
                // p2 and p3 each a CompositionSettings, and the new processor goes straight back
                // to the caller.
                return DualSurfaceProcessor(
                    p1 as DynamicRange,
                    p2 as CompositionSettings,
                    p3 as CompositionSettings
                )
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument to q is false only when bits 0x10 and 0x01 of changed are
                // exactly 1 and 0. For example, changed = 16 gives false, while 17 or 0 give true.
                // The same test guards most branches below.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.b(
                        "Hello world", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    // This runs when q returns false, and nothing is emitted in that case.
                    composer.F()
                }
            }
            // Four indices share this image body. A new index that needs this image must be listed
            // here, or it lands in the else body.
            2, 3, 7, 9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.t(baseModifier, null, 3)
                    ImageKt.a(
                        PainterResources_androidKt.a(2131165456, composer, 0), null, modifier, null, null,
                        0.0f, null, composer, 432, 120
                    )
                } else {
                    composer.F()
                }
            }
            // Five indices share this body. Its text is a string literal, unlike the other text
            // bodies, which look theirs up through Texts.
            4, 5, 6, 8, 10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.b(
                        "Pozri si na na\u0161om webe viac inform\u00e1ci\u00ed alebo si sprav Rados\u0165 s\u00a0plastovou SIM.",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070
                    )
                } else {
                    composer.F()
                }
            }
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // withTag attaches "tariffPlanHeaderText" to the padded modifier, so anything
                    // that finds this text by that tag depends on the string staying the same.
                    val modifier = ModifierExtKt.withTag(PaddingKt.f(baseModifier, 4f), "tariffPlanHeaderText")
                    TextKt.b(
                        Texts.getText(2131887503), modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.c(composer).l, composer, 0, 0, 65532
                    )
                } else {
                    composer.F()
                }
            }
            12 -> {
                val text = p1 as String
                val composer = p2 as Composer
                var changed = p3 as Int
                // M(text) is consulted only when both bits of 0x6 are clear, and it then adds 4
                // when true or 2 when false. For example, changed = 0 with M true becomes 4, while
                // a caller that already set 2 or 4 keeps its bits.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(text)) 4 else 2
                }
                // Unlike the no-argument branches, this mask also tests bit 0x2. changed = 18
                // (0x10 plus 0x2) gives false, and changed = 4 gives 4 != 18, so true.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // (changed and 0xe) or 0x30 forwards the low bits computed above for text. For
                    // example, changed = 4 yields 0x34.
                    TextKt.b(
                        text, PaddingKt.h(SizeKt.a, 0.0f, 8f, 1), MaterialTheme.a(composer).b(), 0L, null, 0L,
                        null, null, 0L, 0, false, 1, 0, null, MaterialTheme.c(composer).l, composer,
                        (changed and 0xe) or 0x30, 3072, 57336
                    )
                } else {
                    composer.F()
                }
            }
            // Four indices share this animation, and each call reads .value of the composition
            // remembered for the raw resource.
            13, 25, 26, 28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    LottieAnimationKt.a(
                        RememberLottieCompositionKt.c(LottieCompositionSpec.RawRes(2131820549), composer).value,
                        null, false, Int.MAX_VALUE, null, composer, 1572864, 0, 4194238
                    )
                } else {
                    composer.F()
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Only the text and the style from MaterialTheme.c(composer).i vary here. The
                    // trailing 2006 differs from branch 18's 2002, and branch 18 also passes a
                    // color.
                    HtmlTextKt.HtmlText(
                        Texts.getText(2131886171), null, 0L, MaterialTheme.c(composer).i, false, 3, 0, 0, null,
                        null, null, composer, 0, 0, 2006
                    )
                } else {
                    composer.F()
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The top padding from DimensKt.dialogImageTopPadding is the only non-zero
                    // side.
                    val topPadding = DimensKt.dialogImageTopPadding
                    val modifier = PaddingKt.j(Modifier.Companion.w, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    ImageKt.a(
                        PainterResources_androidKt.a(2131165417, composer, 0), null, modifier, null, null,
                        0.0f, null, composer, 48, 120
                    )
                } else {
                    composer.F()
                }
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Three texts are looked up in order, turned into a list through ArraysKt.d
                    // and spaced by DimensKt.bulletItemSpacing. Branch 24, by contrast, passes
                    // 0.0f.
                    BulletListKt.BulletList(
                        SizeKt.a,
                        ArraysKt.d(
                            arrayOf(
                                Texts.getText(2131886708),
                                Texts.getText(2131886709),
                                Texts.getText(2131886710)
                            )
                        ),
                        0L, DimensKt.bulletItemSpacing, 0, composer, 6, 20
                    )
                } else {
                    composer.F()
                }
            }
            // Both indices draw the same image with no modifier, unlike branches 2/3/7/9.
            17, 19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    ImageKt.a(
                        PainterResources_androidKt.a(2131165455, composer, 0), null, null, null, null, 0.0f,
                        null, composer, 48, 124
                    )
                } else {
                    composer.F()
                }
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Both the style and the color are read from MaterialTheme on each pass.
                    val style: TextStyle = MaterialTheme.c(composer).i
                    val color = MaterialTheme.a(composer).g()
                    HtmlTextKt.HtmlText(
                        Texts.getText(2131887021), null, color, style, false, 3, 0, 0, null, null, null,
                        composer, 0, 0, 2002
                    )
                } else {
                    composer.F()
                }
            }
            20 -> {
                val progress = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // This works like branch 12 but asks d(progress) about the Int. For example,
                // changed = 0 with d true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.d(progress)) 4 else 2
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // (changed shl 3) and 0x70 moves bits 0x2 to 0x8 up three places. For example,
                    // changed = 4 gives 32 (0x20) and changed = 2 gives 16.
                    LinearProgressWithTextKt.LinearProgressWithText(
                        progress, (changed shl 3) and 0x70, composer,
                        PaddingKt.f(SizeKt.a, DimensKt.contentPadding)
                    )
                } else {
                    composer.F()
                }
            }
            // Branches 21, 22 and 23 have no q test and no F fallback, so they emit on every call,
            // and p3 is never read.
            21 -> {
                val composer = p2 as Composer
                val fillModifier = SizeKt.a
                // TextAlign(3) and the color from MaterialTheme.a(composer).b() apply here with a
                // SizeKt.a modifier.
                TextKt.b(
                    Texts.getText(2131886230), fillModifier, MaterialTheme.a(composer).b(), 0L, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 1, 0, null, null, composer, 48, 3072, 122360
                )
            }
            22 -> {
                val composer = p2 as Composer
                ImageKt.a(
                    PainterResources_androidKt.a(2131165424, composer, 0), null, null, null, null, 0.0f, null,
                    composer, 48, 124
                )
            }
            // This is the only branch that sets up its layout node step by step rather than
            // calling a layout composable, so the steps below must keep their order.
            23 -> {
                val msisdn = p1 as Msisdn
                val composer = p2 as Composer
                val fillModifier = SizeKt.a
                val horizontalAlignment: BiasAlignment.Horizontal = Alignment.Companion.n
                // The measure policy is built from Arrangement.c and a horizontal alignment, and
                // the constant 48 is passed through.
                val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 48)
                // This hash of composer.l() is taken before the node is opened. It is compared at
                // the hash step so that the hash is set again only when f() is true or y()
                // differs.
                val hashCode = composer.l().hashCode()
                val map: PersistentCompositionLocalMap = composer.o()
                val modifier = ComposedModifierKt.d(composer, fillModifier)
                val constructor = ComposeUiNode.Companion.b
                // Column node emitted inline: create or reuse it, then apply policy, locals, key hash and modifier
                if (composer.j() == null) {
                    ComposablesKt.a()
                }
                // Everything from D here to s at the end of the branch belongs to this node, and
                // the title and number texts are emitted in between.
                composer.D()
                if (composer.f()) {
                    composer.E(constructor)
                } else {
                    composer.p()
                }
                // The policy, the locals map, the hash and the modifier are applied in that order,
                // each through its ComposeUiNode setter.
                Updater.a(composer, policy, ComposeUiNode.Companion.f)
                Updater.a(composer, map, ComposeUiNode.Companion.e)
                val setHash = ComposeUiNode.Companion.g
                // For example, if y() already equals hashCode and f() is false, g_2.w is skipped.
                if (composer.f() || composer.y() != hashCode) {
                    g_2.w(hashCode, composer, hashCode, setHash)
                }
                Updater.a(composer, modifier, ComposeUiNode.Companion.d)
                val companion = Modifier.Companion.w
                val titleModifier = PaddingKt.j(companion, 0.0f, 36f, 0.0f, 0.0f, 13)
                val title = Texts.getText(2131887147)
                val titleStyle: TextStyle = MaterialTheme.c(composer).d
                TextKt.b(
                    title, titleModifier, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 48, 0, 65020
                )
                // The badge padding adds 6f above and DimensKt.msisdnBottomPadding below. The clip
                // is applied before the background, so the yellow fill is drawn inside the rounded
                // shape.
                val badgeModifier = PaddingKt.j(companion, 0.0f, 6f, 0.0f, DimensKt.msisdnBottomPadding, 5)
                // The same 8f feeds both the rounded shape and the PaddingKt.g call, so changing
                // it changes both.
                val cornerRadius = 8f
                val msisdnModifier = PaddingKt.g(
                    BackgroundKt.a(
                        ClipKt.a(badgeModifier, RoundedCornerShapeKt.a(cornerRadius)),
                        ColorExtensionsKt.getYellowColor(MaterialTheme.a(composer)), RectangleShapeKt.a
                    ), cornerRadius, 2
                )
                // The text shown is the formatMsisdn output, drawn with color d() and a size of 36
                // from TextUnitKt.c.
                val formatted = MsisdnFormatterKt.formatMsisdn(msisdn)
                val msisdnStyle: TextStyle = MaterialTheme.c(composer).c
                val fontSize = TextUnitKt.c(36)
                TextKt.b(
                    formatted, msisdnModifier, MaterialTheme.a(composer).d(), fontSize, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, msisdnStyle, composer, 3072, 0, 65520
                )
                // This closes what was opened at 259, and every path through this branch reaches
                // it because the branch has no early return.
                composer.s()
            }
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Six texts are listed in order, with spacing 0.0f and a final 28 where branch
                    // 16 passes 20.
                    BulletListKt.BulletList(
                        SizeKt.a,
                        ArraysKt.d(
                            arrayOf(
                                Texts.getText(2131886578),
                                Texts.getText(2131886579),
                                Texts.getText(2131886580),
                                Texts.getText(2131886581),
                                Texts.getText(2131886582),
                                Texts.getText(2131886583)
                            )
                        ),
                        0L, 0.0f, 0, composer, 6, 28
                    )
                } else {
                    composer.F()
                }
            }
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val color = MaterialTheme.a(composer).g()
                    // Only horizontal padding is applied, taken from
                    // DimensKt.dialogTextHorizontalPadding.
                    val modifier = PaddingKt.h(baseModifier, DimensKt.dialogTextHorizontalPadding, 0.0f, 2)
                    HtmlTextKt.HtmlText(
                        Texts.getText(2131886548), modifier, color, null, false, 3, 0, 0, null, null, null,
                        composer, 0, 0, 2008
                    )
                } else {
                    composer.F()
                }
            }
            else -> {
                // This body runs for every w not listed above, including negatives and values
                // above 28. It matches branch 27 except for the text id.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val color = MaterialTheme.a(composer).g()
                    val modifier = PaddingKt.h(baseModifier, DimensKt.dialogTextHorizontalPadding, 0.0f, 2)
                    HtmlTextKt.HtmlText(
                        Texts.getText(2131886621), modifier, color, null, false, 3, 0, 0, null, null, null,
                        composer, 0, 0, 2008
                    )
                } else {
                    composer.F()
                }
            }
        }

        // Every branch except 0 ends here, so invoke returns Unit for all other w.
        return Unit
    }
}
