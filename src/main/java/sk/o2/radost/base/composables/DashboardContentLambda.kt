/*
 * Renders one of three dashboard pieces, chosen by kind, from untyped arguments that each branch
 * casts to its own types before drawing. Kind 0 draws the tariff header info row: an HTML text
 * plus, when highlighted, a yellow badge. Kind 1 turns a Signal of rated events into a progress
 * box, an empty view, a lazy list or an error container with a retry callback. Any other kind
 * draws the data usage body for one page of a tile list. Every branch returns Unit, and every
 * composer.N group it opens is matched by composer.H, including on the throwing path.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.BadgeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.compose.plus
import sk.o2.facereco.livenesscheck.ViewModelStateUpdater
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.TopPadding
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.utils.mapToErrorDetails
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.composables.DataUsageBody
import sk.o2.radost.user.ratedevents.EmptyRatedEvents
import sk.o2.radost.user.ratedevents.ErrorContainer
import sk.o2.text.Texts

/**
 * The meaning of payload depends on kind: a nullable header string for 0, a retry callback for 1,
 * and the list of dashboard tiles for any other value.
 */
class DashboardContentLambda(
    val kind: Int,
    val payload: Any?
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Each branch reads its per-call value from obj2 and the Composer from obj3; a value of the
     * wrong type fails at the cast with a ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any {
        val emptyModifier = Modifier.Companion.w
        when (kind) {
            0 -> {
                val headerValue = payload as String?
                val highlighted = obj2 as Boolean
                val composer = obj3 as Composer
                val infoText: String?
                if (!highlighted) {
                    infoText = Texts.getText(2131887455)
                } else if (highlighted && headerValue != null) {
                    infoText = Texts.getFormattedText(2131887504, headerValue)
                } else {
                    infoText = null
                }
                if (infoText != null) {
                    composer.N(231226576)
                    // The same 4f is used both as the padding argument below and as the row's item
                    // spacing between the text and the badge.
                    val spacing = 4f
                    val baseModifier = Modifier.Companion.w
                    val modifier: Modifier = PaddingKt.j(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val policy: RowMeasurePolicy = RowKt.a(Arrangement.g(spacing), Alignment.Companion.k, composer, 54)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier: Modifier = ComposedModifierKt.d(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    // Emit the row node and apply its measure policy, locals and modifier
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.f)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // HtmlText receives its own tagged modifier built from the plain Modifier, not
                    // the row modifier, so the padding belongs to the row alone.
                    HtmlText(
                        infoText,
                        baseModifier.withTag("tariffPlanHeaderInfoText"),
                        MaterialTheme.a(composer).e(),
                        MaterialTheme.c(composer).j,
                        false,
                        5,
                        0,
                        2,
                        null,
                        null,
                        null,
                        composer,
                        12582912,
                        0,
                        1872
                    )
                    // The badge is emitted only when highlighted; the other branch opens and
                    // closes an empty group with a different key.
                    if (highlighted) {
                        composer.N(-930979826)
                        BadgeKt.a(
                            null,
                            MaterialTheme.a(composer).yellowColor,
                            0L,
                            `ComposableSingletons$TariffPlanKt`.a,
                            composer,
                            3072
                        )
                        composer.H()
                    } else {
                        composer.N(-930360942)
                        composer.H()
                    }
                    // composer.s() closes the row node and the following composer.H() closes the
                    // 231226576 group, in that order.
                    composer.s()
                    composer.H()
                } else {
                    composer.N(232569651)
                    composer.H()
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onRetry = payload as () -> Unit
                val signal = obj2 as Signal<*>
                val composer = obj3 as Composer
                // Loading and Uninitialized both show the progress box. Success shows either the
                // empty view or the list, Fail shows the error container, and any other Signal
                // closes its group and throws NoWhenBranchMatchedException.
                if (signal != Loading && signal != Uninitialized) {
                    if (signal is Success<*>) {
                        composer.N(-1122649086)
                        // The success value is cast to a List; a list with no elements shows
                        // EmptyRatedEvents instead of the lazy list.
                        val events = signal.value as List<*>
                        if (events.isEmpty()) {
                            composer.N(-1122639476)
                            EmptyRatedEvents(0, composer)
                            composer.H()
                        } else {
                            composer.N(-1122480632)
                            val modifier: Modifier = WindowInsetsPadding_androidKt.a(SizeKt.c)
                            val insetsPadding: PaddingValues =
                                WindowInsetsKt.d(WindowInsetsHolder.Companion.c(composer).e, composer)
                            val topPadding = TopPadding
                            val defaultPadding = DefaultPadding
                            // The list padding adds the system insets to DefaultPadding on start,
                            // end and bottom and TopPadding on top, so an inset top of 24 dp is
                            // added to TopPadding.
                            val contentPadding: PaddingValues = insetsPadding.plus(
                                PaddingValuesImpl(defaultPadding, topPadding, defaultPadding, defaultPadding)
                            )
                            // The item builder is rebuilt only when composer.A reports a change
                            // for events or the slot still holds the empty marker; otherwise the
                            // stored ViewModelStateUpdater is reused.
                            val changed = composer.A(events)
                            var content = composer.y()
                            if (changed || content == Composer.Companion.a) {
                                content = ViewModelStateUpdater(3, events)
                                composer.r(content)
                            }
                            LazyDslKt.a(
                                modifier,
                                null,
                                contentPadding,
                                null,
                                null,
                                null,
                                false,
                                null,
                                content as Function1<*, *>,
                                composer,
                                0,
                                506
                            )
                            composer.H()
                        }
                        composer.H()
                    } else {
                        if (signal !is Fail<*>) {
                            composer.N(-1421694286)
                            composer.H()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.N(-1119884816)
                        // The Fail error is mapped to error details before display, and onRetry is
                        // passed through unchanged as the retry action.
                        ErrorContainer(mapToErrorDetails(signal.error), onRetry, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.N(-1122879354)
                    // The progress box gets the plain modifier passed through
                    // WindowInsetsPadding_androidKt.b, so it takes the same inset handling route
                    // as the list modifier.
                    CircularProgressBox(0, 0, composer, WindowInsetsPadding_androidKt.b(emptyModifier))
                    composer.H()
                }
                return Unit
            }
            else -> {
                // obj2 is the page index into payload; an index outside the list throws from get,
                // and a tile that is not a DataUsageTile fails the cast.
                val tiles = payload as List<*>
                val page = obj2 as Int
                val composer = obj3 as Composer
                val dataUsageTile = tiles.get(page) as Dashboard.DataUsageTile
                // SizeKt.c is applied with 220f to the plain modifier before it reaches
                // DataUsageBody.
                DataUsageBody(SizeKt.c(emptyModifier, 220f), dataUsageTile, composer, 6, 0)
                return Unit
            }
        }
    }
}
