/*
 * Renders one string as a label in one of several styles picked by variant, for use as content in
 * buttons, cards and text fields. invoke switches on variant. Most branches emit a single text
 * composable from text. Variant 8 turns the text's length into a counter, and variant 9 wraps a
 * caller-supplied inner text field in a ContentCard.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

import java.util.Locale

import sk.o2.compose.composables.TextResourceKt
import sk.o2.compose.composables.htmltext.HtmlTextKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonLambda

// The first argument is the receiver scope of the lambda (row, column or animated visibility scope),
// or the inner text field for variant 9.
class ButtonLabelLambda(@JvmField val text: String, @JvmField val variant: Int) : Function3<Any, Composer, Int, Unit> {
    /**
     * Guarded branches pass p3 and 1 plus a bit test to p2.q, and call app.url.F() when it returns
     * false. For p3 = 16, (16 and 0x11) equals 16, so the test is false; p3 = 17 makes it true.
     */
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (variant) {
            // These five variants share one delegation to ButtonsKt.UpperCaseText, so a change
            // here affects all of them.
            0, 1, 2, 3, 5 -> {
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    ButtonsKt.UpperCaseText(text, 0, p2, 0, 2)
                } else {
                    app.url.F()
                }
            }
            4 -> {
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    // Locale.ROOT makes the upper-casing independent of the device language, so
                    // "ok" becomes "OK" in every locale.
                    val upperCased = text.uppercase(Locale.ROOT)
                    TextKt.b(upperCased, null, 0L, TextUnitKt.c(12), null, 0L, null,
                            TextAlign.Center, 0L, 0, false, 0, 0, null, null, p2, 3072, 0, 130550)
                } else {
                    app.url.F()
                }
            }
            6 -> {
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    // Variants 6 and 7 build the same modifier and style; 6 renders text as
                    // HtmlText, while 7 renders it as plain centred text.
                    val modifier = PaddingKt.h(SizeKt.a, DimensKt.contentPadding, 0.0f, 2)
                    val style = MaterialTheme.c(p2).j
                    HtmlTextKt.HtmlText(text, modifier, 0L, style, false, 3, 0, 0, null, null, null, p2, 0, 0, 2004)
                } else {
                    app.url.F()
                }
            }
            7 -> {
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    val modifier = PaddingKt.h(SizeKt.a, DimensKt.contentPadding, 0.0f, 2)
                    val style = MaterialTheme.c(p2).j
                    TextKt.b(text, modifier, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0,
                            false, 0, 0, null, style, p2, 0, 0, 65020)
                } else {
                    app.url.F()
                }
            }
            8 -> {
                // Character counter, the limit being 128.
                val counter = TextResourceKt.TextResource(2131887475, text.length.toString(), "128")
                val color = MaterialTheme.a(p2).b()
                val style = MaterialTheme.c(p2).l
                val modifier = PaddingKt.j(Modifier, DimensKt.cardPadding, DimensKt.topPadding, 0.0f, 0.0f, 12)
                TextKt.b(counter, modifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        p2, 0, 0, 65528)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                // The bits under mask 6 are filled in only when both are clear. With p3 = 0 and
                // app.url.A returning true, flags becomes 4, and (4 and 0x13) = 0 differs from 18,
                // so the card is drawn.
                var flags = p3
                if ((flags and 6) == 0) {
                    flags = flags or if (app.url.A(innerTextField)) 4 else 2
                }
                if (p2.q(flags and 1, (flags and 0x13) != 18)) {
                    // text and innerTextField are passed on to TerminationReasonLambda variant 2,
                    // which supplies what the card shows inside.
                    CardKt.ContentCard(
                            PaddingKt.j(Modifier, 0.0f, DimensKt.topPadding, 0.0f, 0.0f, 13).b1(SizeKt.a),
                            0L,
                            null,
                            null,
                            ComposableLambdaKt.b(-814765694, TerminationReasonLambda(2, text, innerTextField), p2),
                            p2,
                            24576,
                            14,
                    )
                } else {
                    app.url.F()
                }
            }
            else -> {
                // Any variant not listed above lands here and is drawn as HtmlText, with the
                // single innerPadding value passed in two positions.
                val innerPadding = DimensKt.innerPadding
                val modifier = PaddingKt.j(Modifier, innerPadding, 0.0f, innerPadding, DimensKt.contentPadding, 2)
                val style = MaterialTheme.c(p2).i
                HtmlTextKt.HtmlText(text, modifier, 0L, style, false, 0, 0, 0, null, null, null, p2, 0, 0, 2036)
            }
        }
    }
}
