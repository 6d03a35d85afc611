/*
 * A single function object whose five untyped captures and `branch` select one of eight unrelated
 * jobs: grid prefetch bookkeeping, text-cursor drawing, IME request setup, about-screen state
 * creation, HTTP parameter filling, two SQL parameter bindings, and story navigation. The primary
 * constructor takes the captures in the order capture1, capture2, capture3, capture5, capture4.
 * Each secondary constructor therefore passes its arguments in that slot order, and every branch
 * casts each slot back to the type its constructor put there. Changing a constructor's argument
 * order without changing the matching casts makes `invoke` throw ClassCastException.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.EditCommandHandler
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.cash.sqldelight.db.SqlPreparedStatement
import io.ktor.http.ParametersBuilder
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.rint
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.net.KtorExtKt
import sk.o2.radost.settings.about.AboutAppViewModel
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.stories.ui.StoryViewItem
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId
import sk.o2.url.Url
import sk.o2.user.db.UserQueries

public class CaptureLambda(
    public val capture1: Any?,
    public val capture2: Any?,
    public val capture3: Any?,
    public val capture5: Any?,
    public val capture4: Any?,
    public val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Puts `value`, `adapter` and `imeOptions` in slots 1 to 3, `onImeActionPerformed` in capture5
     * and `editCommandHandler` in capture4, matching the casts in branch 2.
     */
    public constructor(
        value: TextFieldValue,
        adapter: AndroidLegacyPlatformTextInputServiceAdapter,
        imeOptions: ImeOptions,
        editCommandHandler: EditCommandHandler,
        onImeActionPerformed: Function1<*, *>?,
    ) : this(value, adapter, imeOptions, onImeActionPerformed, editCommandHandler, 2)

    // The index parameter is not used.
    public constructor(
        sizes: ArrayList<Int>?,
        bucketStart: Ref.IntRef,
        spans: List<GridItemSpan>,
        onBucketPrefetched: Function1<*, *>?,
        index: Int,
        measureResult: LazyGridMeasureResult,
    ) : this(sizes, spans, bucketStart, onBucketPrefetched, measureResult, 0)

    /**
     * Puts `storyItems` in capture1 and `item` in capture2, which is why branch 6 reads them in
     * swapped order relative to these parameters.
     */
    public constructor(
        item: StoryViewItem,
        onStoriesCompleted: Function0<Unit>,
        storyItems: List<StoryViewItem>,
        onNewStoryStarted: MutableState<*>,
        storyIndex: MutableIntState,
    ) : this(storyItems, item, onStoriesCompleted, onNewStoryStarted, storyIndex, 6)

    public override fun invoke(p1: Any?): Any? = when (branch) {
        // Each call adds one total size to `sizes` and advances the shared `bucketStart` counter,
        // and the callback fires only once the counter has reached `spans.size`.
        0 -> {
            val sizes = capture1 as MutableList<Int>?
            val bucketStart = capture3 as Ref.IntRef
            val spans = capture2 as List<GridItemSpan>
            val onBucketPrefetched = capture5 as Function1<LazyGridPrefetchResultScope, Unit>?
            val measureResult = capture4 as LazyGridMeasureResult
            val prefetchScope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
            var size = 0
            // Each `a(i)` Long holds two 32-bit halves: a vertical layout sums the low halves and
            // any other orientation sums the high halves. For example, 0x0000006400000032 adds 50
            // when vertical and 100 when horizontal.
            for (i in 0 until prefetchScope.b()) {
                size += if (measureResult.q === Orientation.Vertical)
                    prefetchScope.a(i).toInt()
                else
                    (prefetchScope.a(i) shr 32).toInt()
            }
            sizes?.add(size)
            // With `spans.size` 3 and the counter at 1, the first two calls raise it to 3 and the
            // third call invokes the callback. From then on every call invokes the callback again
            // without advancing the counter.
            if (bucketStart.element == spans.size) {
                // A null `sizes` list or a null callback means nothing is reported, although the
                // counter still advances.
                if (onBucketPrefetched != null && sizes != null) {
                    onBucketPrefetched.invoke(LazyGridPrefetchResultScopeImpl(sizes))
                }
            } else {
                bucketStart.element++
            }
            Unit
        }
        1 -> {
            val layoutState = capture1 as CursorAnimationState
            val offsetMapping = capture2 as OffsetMapping
            val value = capture3 as TextFieldValue
            val state = capture5 as LegacyTextFieldState
            val cursorBrush = capture4 as Brush
            val contentDrawScope = p1 as ContentDrawScope
            contentDrawScope.g2()
            val cursorAlpha = (layoutState.c as SnapshotMutableFloatStateImpl).a()
            // A zero alpha skips all caret drawing.
            if (cursorAlpha != 0.0f) {
                val offset = offsetMapping.b((value.b shr 32).toInt())
                // With no layout available, the caret falls back to an empty rectangle at the
                // origin.
                val caretRect = state.d()?.a?.c(offset) ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                val cursorWidth = contentDrawScope.K1(TextFieldCursor_androidKt.a)
                // Floored and raised to at least 1, so a width of 2.7 draws 2 and 0.4 draws 1.
                val screenCursorWidth = floor(cursorWidth.toDouble()).toFloat()
                    .let { if (it < 1f) 1f else it }
                val halfCursorWidth = screenCursorWidth / 2
                val left = caretRect.a
                val contentWidth = Float.fromBits((contentDrawScope.e() shr 32).toInt())
                // The caret centre is kept at least half a width from each edge. Because the lower
                // bound is applied last, it wins when the content is narrower than the caret.
                val actualLeft = (left + halfCursorWidth).coerceAtMost(contentWidth - halfCursorWidth).coerceAtLeast(halfCursorWidth)
                // An odd width is centred on a pixel centre and an even width on a pixel edge: at
                // 10.3, width 1 gives 10.5 and width 2 gives 10.0.
                val pixelAlignedLeft = if (screenCursorWidth.toInt() % 2 == 1) {
                    floor(actualLeft.toDouble()).toFloat() + 0.5f
                } else {
                    rint(actualLeft.toDouble()).toFloat()
                }
                val top = caretRect.b
                // Packed offsets: x in the high 32 bits, y in the low 32 bits.
                val start = (pixelAlignedLeft.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val bottom = caretRect.d
                val end = (pixelAlignedLeft.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                // Draws a vertical line from the caret top to its bottom at the aligned x, with
                // the floored width and the current alpha.
                DrawScope.h2(contentDrawScope, cursorBrush, start, end, screenCursorWidth, cursorAlpha, 432)
            }
            Unit
        }
        2 -> {
            val value = capture1 as TextFieldValue
            val adapter = capture2 as AndroidLegacyPlatformTextInputServiceAdapter
            val imeOptions = capture3 as ImeOptions
            val state = capture4 as EditCommandHandler
            val onImeActionPerformed = capture5 as Function1<ImeAction, Unit>?
            val textInputMethodRequest = p1 as LegacyTextInputMethodRequest
            // The adapter's state may be null, in which case the last three request fields are set
            // to null.
            val legacyTextFieldState = adapter.a
            textInputMethodRequest.h = value
            textInputMethodRequest.i = imeOptions
            textInputMethodRequest.c = state
            textInputMethodRequest.d = onImeActionPerformed
            textInputMethodRequest.e = legacyTextFieldState?.b2()
            textInputMethodRequest.f = legacyTextFieldState?.s1()
            textInputMethodRequest.g = legacyTextFieldState?.viewConfiguration
            Unit
        }
        3 -> {
            val state = capture1 as AboutAppViewModel
            val installId = capture2 as String
            val termsOfServiceUrl = capture3 as Url
            val privacyPolicyUrl = capture5 as Url
            val openSourceLicensesUrl = capture4 as Url
            val versionName = (state).deviceMetadataProvider.a()
            // A new state is built on every call, and `p1` is ignored.
            AboutAppViewModel.State(
                versionName = versionName,
                installId = installId,
                termsOfServiceUrl = termsOfServiceUrl,
                privacyPolicyUrl = privacyPolicyUrl,
                openSourceLicensesUrl = openSourceLicensesUrl
            )
        }
        4 -> {
            val newTariffId = capture1 as TariffId
            val newAnnualPayment = capture2 as String?
            val oldTariffId = capture3 as TariffId
            val oldAnnualPayment = capture5 as String?
            val instanceIdTrial = capture4 as Long?
            val parametersBuilder = p1 as ParametersBuilder
            // The two tariff ids are always added through `d`, while the three nullable values go
            // through `KtorExtKt.a`.
            parametersBuilder.d("newTariffId", newTariffId.value)
            KtorExtKt.a(parametersBuilder, "newAnnualPayment", newAnnualPayment)
            parametersBuilder.d("oldTariffId", oldTariffId.value)
            KtorExtKt.a(parametersBuilder, "oldAnnualPayment", oldAnnualPayment)
            KtorExtKt.a(parametersBuilder, "instanceIdTrial", instanceIdTrial)
            Unit
        }
        5 -> {
            val queries = capture1 as DiscountQueries
            val state = capture2 as DbMutationState
            val id = capture3 as MutationId?
            val timestamp = capture5 as Long?
            val subscriberId = capture4 as SubscriberId
            val statement = p1 as SqlPreparedStatement
            val adapter = queries.adapter
            val subscriberIdAdapter = adapter.subscriberIdAdapter
            val columnAdapter = adapter.mutationStateAdapter
            // Parameters are bound by position 0 to 3, so this order must match the placeholder
            // order of the statement that receives them.
            statement.E(0, columnAdapter.b(state))
            val columnAdapter0 = adapter.mutationIdAdapter
            // A null mutation id binds null instead of going through the adapter.
            statement.E(1, id?.let { columnAdapter0.b(it) })
            statement.a(2, timestamp)
            statement.E(3, subscriberIdAdapter.b(subscriberId))
            Unit
        }
        6 -> {
            val stories = capture2 as StoryViewItem
            val onStoriesCompleted = capture3 as Function0<Unit>
            val storyItems = capture1 as List<StoryViewItem>
            val onNewStoryStarted = capture5 as MutableState<Function1<Int, Unit>?>
            val storyIndex = capture4 as MutableIntState
            val pressIsDown = p1 as Boolean
            // The started-story callback, if set, gets the index from before any change made
            // below.
            onNewStoryStarted.value?.invoke(storyIndex.intValue)
            // An error item closes the stories only while the press is down. Every other case
            // advances one story, stopping at the last: with 3 items and index 2, the index stays
            // at 2.
            if (stories is StoryViewItem.Error && pressIsDown) {
                onStoriesCompleted.invoke()
            } else {
                val newIndex = storyIndex.intValue + 1
                val lastIndex = storyItems.lastIndex
                val coercedNewIndex = if (newIndex > lastIndex) lastIndex else newIndex
                storyIndex.intValue = coercedNewIndex
            }
            Unit
        }
        else -> {
            val _queryText = capture1 as String
            val entriesText = capture2 as String
            val queries = capture3 as UserQueries
            val responseBody = capture5 as Set<*>
            val esimIccidSerialized = capture4 as String
            val statement = p1 as SqlPreparedStatement
            // The four values are bound by position, and the set passes through `userAdapter.b.b`
            // before it is bound at position 2.
            statement.E(0, _queryText)
            statement.E(1, entriesText)
            val userAdapter = queries.userAdapter
            statement.E(2, userAdapter.b.b(responseBody))
            statement.E(3, esimIccidSerialized)
            Unit
        }
    }
}
